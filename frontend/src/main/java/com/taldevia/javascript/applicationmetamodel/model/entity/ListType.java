/*
 * Closed set of list layouts, each a JSEnum constant whose name string equals its field name.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity;

import com.taldevia.javascript.util.enums.JSEnum;

public class ListType extends JSEnum {

    public static final ListType GRID = new ListType("GRID");
    public static final ListType LIST = new ListType("LIST");
    public static final ListType TABLE = new ListType("TABLE");
    public static final ListType TREE = new ListType("TREE");

    /**
     * Private, so no instances beyond the four above can be made.
     */
    private ListType(String aName) {
        super(aName);
    }

}
