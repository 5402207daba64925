package com.taldevia.javascript.applicationui.component.orientation;

import com.taldevia.javascript.util.enums.JSEnum;

/**
 * Direction in which a list lays out its components.
 */
public class Orientation extends JSEnum
{

    public static final Orientation HORIZONTAL = new Orientation("HORIZONTAL");
    public static final Orientation VERTICAL = new Orientation("VERTICAL");

    private Orientation(final String aName)
    {
        super(aName);
    }

}
