/*
 * A ValueItem holding Integer data, built from a label and a value.
 */
package com.taldevia.javascript.applicationui.component.select.value.model;

public class ValueItemInteger extends ValueItem<Integer> {

	public ValueItemInteger(String aLabel, Integer aData) {
		super(aLabel, aData);
	}

}
