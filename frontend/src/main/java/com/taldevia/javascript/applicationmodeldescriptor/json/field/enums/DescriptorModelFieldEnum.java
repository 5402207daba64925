/*
 * Specialises the field wrapper for enum fields, adding the source string and the list of allowed
 * values, with each value wrapped as a DescriptorModelFieldEnumValue.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field.enums;

import com.taldevia.javascript.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnum;
import com.taldevia.javascript.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnumValue;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.DescriptorModelField;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

import def.js.Array;

public class DescriptorModelFieldEnum extends DescriptorModelField implements IDescriptorModelFieldEnum {

	public DescriptorModelFieldEnum(final def.js.Object json) {
		super(json);
	}

	@Override
	public String getSource() {
		return JSONToDataTypeUtil.getString(getJson(), "source");
	}

	@Override
	public IDescriptorModelFieldEnumValue[] getValues() {
		// Null only when the values key is absent; an empty JSON array gives a zero-length array.
		if (getJson().hasOwnProperty("values")) {
			final Array<? extends def.js.Object> valuesJson = (Array) getJson().$get("values");
			final DescriptorModelFieldEnumValue[] values = new DescriptorModelFieldEnumValue[valuesJson.length];
			// Runs from 0 to length - 1, so three entries fill indices 0, 1 and 2 in JSON order.
			// Fresh wrappers are built on every call.
			for (int i = 0; i <= (valuesJson.length - 1); i++) {
				values[i] = new DescriptorModelFieldEnumValue((def.js.Object) valuesJson.$get(i));
			}
			return values;
		} else {
			return null;
		}
	}

}
