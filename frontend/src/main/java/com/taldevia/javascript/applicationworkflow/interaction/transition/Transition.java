/*
 * Models a workflow transition: an interaction that leads to a named destination, has a
 * TransitionType and carries view parameters keyed by name. It can be built directly from its
 * parts, or from a JSON object whose type, destination and optional parameters array fill the same
 * fields. The create methods add further parameters after construction. getParameters hands out
 * the same map these methods write to.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition;

import com.taldevia.javascript.applicationworkflow.interaction.Interaction;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.parameter.ViewEntityParameter;
import com.taldevia.javascript.applicationworkflow.parameter.ViewFixedParameter;
import com.taldevia.javascript.applicationworkflow.parameter.ViewParameter;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

import def.js.Array;
import def.js.Map;

public class Transition extends Interaction {

    private final TransitionType type;
    private final String destination;
    /**
     * Keyed by parameter name, so adding a parameter whose name already exists replaces the
     * earlier entry.
     */
    private final Map<String, ViewParameter> parameters;

    public Transition (InteractionComponentType aComponentType
        , InteractionPosition aPosition
        , ButtonKey aKey
        , String aName
        , TransitionType aType
        , String aDestination) {
        super(aComponentType, aPosition, aKey, aName);
        // Starts empty, and gets entries only from the create methods.
        this.parameters = new Map<>();
        this.type = aType;
        this.destination = aDestination;
    }

    public Transition (def.js.Object json) {
        super(json);
        this.parameters = new Map<>();
        this.type = (TransitionType) JSONToDataTypeUtil.getEnum(json, "type", TransitionType.class);
        this.destination = JSONToDataTypeUtil.getString(json, "destination");
        // Without a parameters property the map simply stays empty.
        if (json.hasOwnProperty("parameters")) {
            Array<? extends def.js.Object> aParameterArray = (Array<? extends def.js.Object>) json.$get("parameters");
            // The bound i <= length - 1 visits indexes 0 to length - 1, and an empty array runs no
            // iteration. Each element is built as a plain ViewParameter.
            for (int i = 0; i <= aParameterArray.length - 1; i++) {
                ViewParameter aViewParameter = new ViewParameter(aParameterArray.$get(i));
                this.parameters.set(aViewParameter.getName(), aViewParameter);
            }
        }
    }

    public TransitionType getType () {
        return this.type;
    }

    public String getDestination () {
        return this.destination;
    }

    /**
     * Returns a map of view parameters.
     * <p>
     * The key of the map is the name of the parameter.
     * @return map of view parameter.
     */
    public Map<String, ViewParameter> getParameters () {
        // Returns the live map, so changes made through it affect this transition.
        return this.parameters;
    }

    /**
     * Registers the new parameter under its name, replacing any existing one with that name, and
     * returns it.
     */
    public ViewEntityParameter createEntityParameter (String aName, String aPattern) {
        ViewEntityParameter aParameter = new ViewEntityParameter(aName, aPattern);
        this.parameters.set(aParameter.getName(), aParameter);
        return aParameter;
    }

    /**
     * Same registration as createEntityParameter, but for a parameter holding a fixed value.
     */
    public ViewFixedParameter createFixedParameter (String aName, String aValue) {
        ViewFixedParameter aParameter = new ViewFixedParameter(aName, aValue);
        this.parameters.set(aParameter.getName(), aParameter);
        return aParameter;
    }

    /**
     * Shows only the runtime class name, name and destination, e.g.
     * Transition[name{edit},destination{users}].
     */
    @Override
    public String toString() {
        String buffer = "";
        buffer += this.getClass().getSimpleName() + "[";
        buffer += "name{";
        buffer += getName();
        buffer += "},";
        buffer += "destination{";
        buffer += this.destination;
        buffer += "}";
        buffer += "]";
        return buffer;
    }

}
