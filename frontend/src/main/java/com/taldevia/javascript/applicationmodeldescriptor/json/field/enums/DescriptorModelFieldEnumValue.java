/*
 * Wraps one entry of an enum field's values array. It reads the name as a string and the color as
 * a Color through JSONToDataTypeUtil each time a getter is called.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field.enums;

import com.taldevia.javascript.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnumValue;
import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelFieldEnumValue implements IDescriptorModelFieldEnumValue {

	private final def.js.Object json;

	public DescriptorModelFieldEnumValue(final def.js.Object json) {
		this.json = json;
	}

	public def.js.Object getJson() {
		return this.json;
	}

	@Override
	public String getName() {
		return JSONToDataTypeUtil.getString(this.json, "name");
	}

	@Override
	public Color getColor() {
		return JSONToDataTypeUtil.getColor(this.json, "color");
	}

}
