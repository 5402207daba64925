/*
 * Reads the visible and editable flags of a field's right-properties group, each with its own
 * fixed default.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldRightProperties;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelFieldRightProperties implements IDescriptorModelFieldRightProperties {

	private final def.js.Object json;

	public DescriptorModelFieldRightProperties(final def.js.Object json) {
		this.json = json;
	}

	public def.js.Object getJson() {
		return this.json;
	}

	@Override
	public boolean getDefaultVisible() {
		return true;
	}

	@Override
	public boolean getDefaultEditable() {
		return true;
	}

	@Override
	public boolean isVisible() {
		// Both defaults are true, so a field whose right-properties omit visible or editable is
		// treated as visible and editable.
		return JSONToDataTypeUtil.getBooleanPrimitive(this.json, "visible", getDefaultVisible());
	}

	@Override
	public boolean isEditable() {
		return JSONToDataTypeUtil.getBooleanPrimitive(this.json, "editable", getDefaultEditable());
	}

}
