/*
 * A ValueItem holding String data, built from a label and a value.
 */
package com.taldevia.javascript.applicationui.component.select.value.model;

public class ValueItemString extends ValueItem<String> {

	public ValueItemString(String aLabel, String aData) {
		super(aLabel, aData);
	}
	
}
