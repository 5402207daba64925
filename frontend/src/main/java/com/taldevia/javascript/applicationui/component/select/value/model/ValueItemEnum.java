/*
 * A ValueItem holding String data for an enum-type choice, built from a label and a value.
 */
package com.taldevia.javascript.applicationui.component.select.value.model;

public class ValueItemEnum extends ValueItem<String> {

	public ValueItemEnum(String aLabel, String aData) {
		super(aLabel, aData);
	}
	
}
