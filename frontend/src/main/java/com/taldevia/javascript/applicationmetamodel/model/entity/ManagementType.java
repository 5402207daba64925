/*
 * Closed set of entity management categories as JSEnum constants; MetaModelEntity picks BUSINESS
 * from this set as its default.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity;

import com.taldevia.javascript.util.enums.JSEnum;

public class ManagementType extends JSEnum {

    public static final ManagementType BUSINESS = new ManagementType("BUSINESS");
    public static final ManagementType SYSTEM = new ManagementType("SYSTEM");
    public static final ManagementType SHARED = new ManagementType("SHARED");
    public static final ManagementType PROPERTIES = new ManagementType("PROPERTIES");

    /**
     * Private constructor: only the four declared constants exist.
     */
    private ManagementType(String aName) {
        super(aName);
    }

}
