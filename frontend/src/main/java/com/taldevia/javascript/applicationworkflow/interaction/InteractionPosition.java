/*
 * Closed set of places where an interaction can be shown: four page-level areas (header, footer,
 * drawer, menu) and four sides of a form. Each value is a JSEnum constant built through a private
 * constructor, so no other instances can be created outside the class. A '/' separator character
 * is also exposed as a constant.
 */
package com.taldevia.javascript.applicationworkflow.interaction;

import com.taldevia.javascript.util.enums.JSEnum;

public class InteractionPosition extends JSEnum
{

    public static final InteractionPosition PAGE_HEADER = new InteractionPosition("PAGE_HEADER");
    public static final InteractionPosition PAGE_FOOTER = new InteractionPosition("PAGE_FOOTER");
    public static final InteractionPosition PAGE_DRAWER = new InteractionPosition("PAGE_DRAWER");
    public static final InteractionPosition PAGE_MENU = new InteractionPosition("PAGE_MENU");

    /**
     * FORM_TOP is the position Interaction uses when none is given.
     */
    public static final InteractionPosition FORM_TOP = new InteractionPosition("FORM_TOP");
    public static final InteractionPosition FORM_LEFT = new InteractionPosition("FORM_LEFT");
    public static final InteractionPosition FORM_RIGHT = new InteractionPosition("FORM_RIGHT");
    public static final InteractionPosition FORM_BOTTOM = new InteractionPosition("FORM_BOTTOM");

    public static final char PATH_SEPARATOR = '/';

    private InteractionPosition(final String aName)
    {
        super(aName);
    }
}
