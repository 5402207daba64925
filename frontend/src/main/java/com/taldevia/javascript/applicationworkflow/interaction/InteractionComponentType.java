/*
 * Closed set of three component kinds, link, image button and button, built on JSEnum; the private
 * constructor keeps other instances from being made outside the class.
 */
package com.taldevia.javascript.applicationworkflow.interaction;

import com.taldevia.javascript.util.enums.JSEnum;

public class InteractionComponentType extends JSEnum
{

    public static final InteractionComponentType LINK = new InteractionComponentType("LINK");
    public static final InteractionComponentType IMAGEBUTTON = new InteractionComponentType("IMAGEBUTTON");
    public static final InteractionComponentType BUTTON = new InteractionComponentType("BUTTON");

    private InteractionComponentType(final String aName)
    {
        super(aName);
    }
}
