/*
 * Read-only view of one field descriptor: name, type string, order, and four property groups for
 * model, database, display and rights.
 */
package com.taldevia.javascript.applicationmodeldescriptor.field;

/**
 * Interface for field descriptor
 * 
 * @see IDescriptorModelFieldModelProperties
 * @see IDescriptorModelFieldDatabaseProperties
 * @see IDescriptorModelFieldDisplayProperties
 * @see IDescriptorModelFieldRightProperties
 */
public interface IDescriptorModelField {

    public String getName();

    public String getType();

    /**
     * Returns a boxed Integer, so an implementation may give null where no order is set.
     */
    public Integer getOrder();

    public IDescriptorModelFieldModelProperties getModelProperties();

    public IDescriptorModelFieldDatabaseProperties getDatabaseProperties();

    public IDescriptorModelFieldDisplayProperties getDisplayProperties();

    public IDescriptorModelFieldRightProperties getRightProperties();

}
