/*
 * Workflow interaction that pairs an ActionType with the name of a method to run. Every code
 * constructor funnels into the six-argument one, filling gaps: a missing key is looked up from the
 * type's name, a missing name comes from the key, and a missing method name comes from the type or
 * else from the name. The JSON constructor instead reads "type" and "methodName" directly, with no
 * fallbacks.
 */
package com.taldevia.javascript.applicationworkflow.interaction.action;

import com.taldevia.javascript.applicationworkflow.interaction.Interaction;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

public class Action extends Interaction
{

    private final ActionType type;

    private final String methodName;

    public Action(final InteractionComponentType aComponentType, final InteractionPosition aPosition,
        final ButtonKey aKey, final String aName, final ActionType aType, final String aMethodName)
    {
        super(aComponentType, aPosition, aKey, aName);
        this.type = aType;
        this.methodName = aMethodName;
    }

    public Action(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final String aName,
        final ActionType aType)
    {
        // Looks up the ButtonKey whose name equals the type's name, so VALIDATE asks for the
        // ButtonKey named "VALIDATE".
        this(aComponentType, aPosition, (ButtonKey) JSEnum.valueOf(ButtonKey.class, aType.name()), aName, aType);
    }

    public Action(final InteractionComponentType aComponentType, final InteractionPosition aPosition,
        final ButtonKey aKey, final ActionType aType)
    {
        // The type's method name wins when non-empty; the four built-in types all derive one, so
        // VALIDATE gives "validate" and aKey.getKey() is used only for types with an empty method
        // name.
        this(aComponentType, aPosition, aKey, aType,
            !Util.isEmptyOrNull(aType.getMethodName()) ? aType.getMethodName() : aKey.getKey());

    }

    public Action(final InteractionComponentType aComponentType, final InteractionPosition aPosition,
        final ButtonKey aKey, final ActionType aType, final String aMethodName)
    {
        // The action name is taken from the key's getKey value.
        this(aComponentType, aPosition, aKey, aKey.getKey(), aType, aMethodName);
    }

    public Action(final InteractionComponentType aComponentType, final InteractionPosition aPosition,
        final ButtonKey aKey, final String aName, final ActionType aType)
    {
        // Same rule as above, but falls back to the action name: DELETE with name "remove" still
        // gets method "delete".
        this(aComponentType, aPosition, aKey, aName, aType,
            !Util.isEmptyOrNull(aType.getMethodName()) ? aType.getMethodName() : aName);
    }

    public Action(final def.js.Object json)
    {
        super(json);
        // Unlike the code constructors, a missing "methodName" here is not derived from the type.
        this.type = (ActionType) JSONToDataTypeUtil.getEnum(json, "type", ActionType.class);
        this.methodName = JSONToDataTypeUtil.getString(json, "methodName");
    }

    public ActionType getType()
    {
        return type;
    }

    public String getMethodName()
    {
        return methodName;
    }

    @Override
    public String toString()
    {
        // Produces text such as "Action[name{save},methodName{save}]"; type, key, component type
        // and position are left out.
        String buffer = "";
        buffer += this.getClass().getSimpleName() + "[";
        buffer += "name{";
        buffer += this.getName();
        buffer += "},";
        buffer += "methodName{";
        buffer += this.methodName;
        buffer += "}";
        buffer += "]";
        return buffer;
    }
}
