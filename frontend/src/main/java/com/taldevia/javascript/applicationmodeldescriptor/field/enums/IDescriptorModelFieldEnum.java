package com.taldevia.javascript.applicationmodeldescriptor.field.enums;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelField;

/**
 * Enumeration Descriptor Model Field.
 */
public interface IDescriptorModelFieldEnum extends IDescriptorModelField
{
    /**
     * Get the source path for the enumeration content.
     * 
     * @return The source path for the enumeration content.
     */
    String getSource();

    /**
     * Get the enumeration values.
     * 
     * @return The enumeration values.
     */
    IDescriptorModelFieldEnumValue[] getValues();
}
