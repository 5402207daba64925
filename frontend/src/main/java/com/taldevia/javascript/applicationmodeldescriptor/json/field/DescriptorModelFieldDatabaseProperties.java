/*
 * Reads the nullable and unique flags of a field's database-properties group, each falling back to
 * a fixed default.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldDatabaseProperties;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelFieldDatabaseProperties implements IDescriptorModelFieldDatabaseProperties {

	private final def.js.Object json;

	public DescriptorModelFieldDatabaseProperties(final def.js.Object json) {
		this.json = json;
	}

	public def.js.Object getJson() {
		return this.json;
	}

	@Override
	public boolean getDefaultNullable() {
		return true;
	}

	@Override
	public boolean getDefaultUnique() {
		return false;
	}

	@Override
	public boolean isNullable() {
		// The default getter is passed as the fallback argument. Nullable therefore reads as true,
		// and unique below as false, unless the JSON sets them.
		return JSONToDataTypeUtil.getBooleanPrimitive(this.json, "nullable", getDefaultNullable());
	}

	@Override
	public boolean isUnique() {
		return JSONToDataTypeUtil.getBooleanPrimitive(this.json, "unique", getDefaultUnique());
	}

}
