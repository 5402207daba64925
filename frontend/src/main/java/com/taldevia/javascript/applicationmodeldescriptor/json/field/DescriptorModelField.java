/*
 * Wraps one field entry of a JSON model descriptor and exposes it through IDescriptorModelField.
 * Every value is read from the stored object on each call rather than cached. The scalar getters
 * pass a key to JSONToDataTypeUtil. Each property-group getter checks for its own key, casts the
 * nested object and wraps it in the matching properties class. The enum and relation subclasses
 * reach the same object through getJson().
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelField;
import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldDatabaseProperties;
import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldDisplayProperties;
import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldModelProperties;
import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldRightProperties;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelField implements IDescriptorModelField {

	/**
	 * Held by reference and never replaced, so later changes to this object show up in every
	 * getter.
	 */
	private final def.js.Object json;

	public DescriptorModelField(final def.js.Object json) {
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
	public String getType() {
		return JSONToDataTypeUtil.getString(this.json, "type");
	}

	@Override
	public Integer getOrder() {
		return JSONToDataTypeUtil.getInteger(this.json, "order");
	}

	@Override
	public IDescriptorModelFieldModelProperties getModelProperties() {
		// hasOwnProperty makes an absent group yield null instead of a wrapper. A new wrapper is
		// built on every call, so two calls return distinct objects over the same nested JSON; the
		// same holds for the three group getters below.
		if (this.json.hasOwnProperty("model-properties")) {
			final def.js.Object propertiesJson = (def.js.Object) this.json.$get("model-properties");
			return (new DescriptorModelFieldModelProperties(propertiesJson));
		} else {
			return null;
		}
	}

	@Override
	public IDescriptorModelFieldDatabaseProperties getDatabaseProperties() {
		if (this.json.hasOwnProperty("database-properties")) {
			final def.js.Object propertiesJson = (def.js.Object) this.json.$get("database-properties");
			return (new DescriptorModelFieldDatabaseProperties(propertiesJson));
		} else {
			return null;
		}
	}

	@Override
	public IDescriptorModelFieldRightProperties getRightProperties() {
		if (this.json.hasOwnProperty("right-properties")) {
			final def.js.Object propertiesJson = (def.js.Object) this.json.$get("right-properties");
			return (new DescriptorModelFieldRightProperties(propertiesJson));
		} else {
			return null;
		}
	}

	@Override
	public IDescriptorModelFieldDisplayProperties getDisplayProperties() {
		if (this.json.hasOwnProperty("display-properties")) {
			final def.js.Object propertiesJson = (def.js.Object) this.json.$get("display-properties");
			return (new DescriptorModelFieldDisplayProperties(propertiesJson));
		} else {
			return null;
		}
	}

}
