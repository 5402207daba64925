package com.taldevia.javascript.applicationmodeldescriptor.field.typed;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelField;
import com.taldevia.javascript.datatype.DataType;

/**
 * Typed Descriptor Model Field.
 */
public interface IDescriptorModelFieldTyped extends IDescriptorModelField
{
    /**
     * Get if this field is ready primary.
     * 
     * @return true if field is ready primary; otherwise false.
     */
    boolean isPrimary();

    /**
     * Get the data type of this field.
     * 
     * @return The data type of this field.
     */
    DataType getDataType();
}
