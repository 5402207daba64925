package com.taldevia.javascript.applicationmodeldescriptor.field;

/**
 * Interface for display properties descriptor
 */
public interface IDescriptorModelFieldDisplayProperties {
    /**
     * Field-level label; entity labels come from IDescriptorModelEntityDisplayProperties.
     */
    public String getLabel();
}
