package com.taldevia.javascript.applicationmodeldescriptor.entity;

/**
 * Interface for entity display json descriptor
 */
public interface IDescriptorModelEntityDisplayProperties {
    public String getLabel();

    /**
     * Separate from getLabel, so singular and plural labels are set independently.
     */
    public String getPluralLabel();

    public String getDisplayPattern();
}
