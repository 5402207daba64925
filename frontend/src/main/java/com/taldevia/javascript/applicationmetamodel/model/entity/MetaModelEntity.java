/*
 * Shared metamodel constants: the default management type and the names of the creation and
 * modification date fields.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity;

public class MetaModelEntity {
    public static final ManagementType DEFAULT_MANAGEMENT_TYPE = ManagementType.BUSINESS;
    public static final String FIELD_CREATION_DATE = "creationDate";
    public static final String FIELD_MODIFICATION_DATE = "modificationDate";
}
