/*
 * Base data for a user-facing interaction: its component type, screen position, optional button
 * key and name. Both constructors default the component type to BUTTON and the position to
 * FORM_TOP, while key and name keep whatever is given, null included.
 */
package com.taldevia.javascript.applicationworkflow.interaction;

import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class Interaction
{

    private final InteractionComponentType componentType;

    private final InteractionPosition position;

    private final ButtonKey key;

    /**
     * The only non-final field, so setName can rename an interaction after construction.
     */
    private String name;

    protected Interaction(final InteractionComponentType aComponentType, final InteractionPosition aPosition,
        final ButtonKey aKey, final String aName)
    {
        // A null component type becomes BUTTON and a null position FORM_TOP.
        this.componentType = aComponentType != null ? aComponentType : InteractionComponentType.BUTTON;
        this.position = aPosition != null ? aPosition : InteractionPosition.FORM_TOP;
        this.key = aKey;
        this.name = aName;
    }

    protected Interaction(final def.js.Object json)
    {
        // BUTTON and FORM_TOP are handed to the JSON reader as defaults, matching the other
        // constructor; "key" is read with no default.
        this.componentType = (InteractionComponentType) JSONToDataTypeUtil.getEnum(json, "component-type",
            InteractionComponentType.class, InteractionComponentType.BUTTON);
        this.position = (InteractionPosition) JSONToDataTypeUtil.getEnum(json, "position", InteractionPosition.class,
            InteractionPosition.FORM_TOP);
        this.key = (ButtonKey) JSONToDataTypeUtil.getEnum(json, "key", ButtonKey.class);
        this.name = JSONToDataTypeUtil.getString(json, "name");
    }

    public InteractionComponentType getComponentType()
    {
        return componentType;
    }

    public InteractionPosition getPosition()
    {
        return position;
    }

    public ButtonKey getKey()
    {
        return key;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
