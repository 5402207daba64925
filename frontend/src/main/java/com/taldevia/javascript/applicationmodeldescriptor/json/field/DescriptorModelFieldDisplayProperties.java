/*
 * Exposes the display-properties group of a field; only the label is read, as a string under the
 * key label, from the wrapped object on each call.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldDisplayProperties;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelFieldDisplayProperties implements IDescriptorModelFieldDisplayProperties {

	private final def.js.Object json;

	public DescriptorModelFieldDisplayProperties(final def.js.Object json) {
		this.json = json;
	}

	public def.js.Object getJson() {
		return this.json;
	}

	@Override
	public String getLabel() {
		return JSONToDataTypeUtil.getString(this.json, "label");
	}

}
