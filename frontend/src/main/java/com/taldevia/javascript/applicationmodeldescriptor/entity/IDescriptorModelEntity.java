/*
 * Read-only view of an entity descriptor: its name, four property groups, and its field
 * descriptors.
 */
package com.taldevia.javascript.applicationmodeldescriptor.entity;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelField;

/**
 * Interface for entity json descriptor
 */
public interface IDescriptorModelEntity {

    public String getName();

    public IDescriptorModelEntityModelProperties getModelProperties();

    public IDescriptorModelEntityDatabaseProperties getDatabaseProperties();

    public IDescriptorModelEntityRightProperties getRightProperties();

    public IDescriptorModelEntityDisplayProperties getDisplayProperties();

    /**
     * Each element describes one field through IDescriptorModelField.
     */
    public IDescriptorModelField[] getFields();

}
