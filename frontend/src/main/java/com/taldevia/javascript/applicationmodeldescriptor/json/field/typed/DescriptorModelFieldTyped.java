/*
 * Typed view of a model field's JSON. It reads whether the field is primary and which DataType it
 * carries, both from keys of the JSON held by DescriptorModelField.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field.typed;

import com.taldevia.javascript.applicationmodeldescriptor.field.typed.IDescriptorModelFieldTyped;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.DescriptorModelField;
import com.taldevia.javascript.datatype.DataType;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

/** <p>Describes the properties of a model entity field.</p> */
public class DescriptorModelFieldTyped extends DescriptorModelField implements IDescriptorModelFieldTyped
{
  public DescriptorModelFieldTyped(def.js.Object json) {
    super(json);
  }

    /**
     * Reads the "primary" key, passing false as the fallback.
     */
    public boolean isPrimary() {
        return JSONToDataTypeUtil.getBooleanPrimitive(getJson(), "primary", false);
    }

    /**
     * Reads "data-type" as a DataType constant, passing TEXT as the fallback; the cast narrows the
     * util's result to DataType.
     */
    public DataType getDataType() {
        return (DataType) JSONToDataTypeUtil.getEnum(getJson(), "data-type", DataType.class, DataType.TEXT);
    }
}
