package com.taldevia.javascript.applicationmodeldescriptor.field.enums;

import com.taldevia.javascript.datatype.color.Color;

/**
 * Enumeration Value.
 */
public interface IDescriptorModelFieldEnumValue
{
    /**
     * Get the value name.
     * 
     * @return The value name.
     */
    String getName();

    /**
     * Get the value color.
     * 
     * @return The value color.
     */
    Color getColor();
}
