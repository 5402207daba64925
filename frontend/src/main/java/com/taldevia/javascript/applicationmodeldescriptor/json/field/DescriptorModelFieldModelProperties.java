/*
 * Reads the generated and generic flags of a field's model-properties group, each with its own
 * fixed default.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldModelProperties;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelFieldModelProperties implements IDescriptorModelFieldModelProperties {

	private final def.js.Object json;

	public DescriptorModelFieldModelProperties(final def.js.Object json) {
		this.json = json;
	}

	public def.js.Object getJson() {
		return this.json;
	}

	@Override
	public boolean getDefaultGenerated() {
		return false;
	}

	@Override
	public boolean getDefaultGeneric() {
		return false;
	}

	@Override
	public boolean isGenerated() {
		// Both flags get false as the fallback from their default getters, so a group lacking
		// generated or generic reports them as false.
		return JSONToDataTypeUtil.getBooleanPrimitive(this.json, "generated", getDefaultGenerated());
	}

	@Override
	public boolean isGeneric() {
		return JSONToDataTypeUtil.getBooleanPrimitive(this.json, "generic", getDefaultGeneric());
	}

}
