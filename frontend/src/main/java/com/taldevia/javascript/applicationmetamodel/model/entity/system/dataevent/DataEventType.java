/*
 * The three data-change kinds as JSEnum constants, each named by its own upper-case string.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.dataevent;

import com.taldevia.javascript.util.enums.JSEnum;

public class DataEventType extends JSEnum {

    public static final DataEventType CREATE = new DataEventType("CREATE");
    public static final DataEventType DELETE = new DataEventType("DELETE");
    public static final DataEventType UPDATE = new DataEventType("UPDATE");

    /**
     * Private, so these three constants are the only instances.
     */
    private DataEventType(String aName) {
        super(aName);
    }

}
