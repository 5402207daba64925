/*
 * Fixed set of entity kinds built on JSEnum, each constant passing its own upper-case name to the
 * superclass constructor.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity;

import com.taldevia.javascript.util.enums.JSEnum;

public class EntityType extends JSEnum {

    public static final EntityType SYSTEM = new EntityType("SYSTEM");
    public static final EntityType COLOREDINDICATOR = new EntityType("COLOREDINDICATOR");
    public static final EntityType INDICATOR = new EntityType("INDICATOR");
    public static final EntityType CONTAINER = new EntityType("CONTAINER");
    public static final EntityType DEFAULT = new EntityType("DEFAULT");

    /**
     * Being private, the constructor keeps these five constants the only instances.
     */
    private EntityType(String aName) {
        super(aName);
    }

}
