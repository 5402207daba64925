/*
 * Holds a properties JSON object and hands it back through getJson(); no keys are read from it
 * here.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field;

import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelFieldProperties;

public class DescriptorModelFieldProperties implements IDescriptorModelFieldProperties {

	private final def.js.Object json;

	public DescriptorModelFieldProperties(final def.js.Object json) {
		this.json = json;
	}

	public def.js.Object getJson() {
		return this.json;
	}

}
