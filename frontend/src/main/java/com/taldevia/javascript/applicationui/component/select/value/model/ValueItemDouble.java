/*
 * A ValueItem holding Double data, built from a label and a value.
 */
package com.taldevia.javascript.applicationui.component.select.value.model;

public class ValueItemDouble extends ValueItem<Double> {

	public ValueItemDouble(String aLabel, Double aData) {
		super(aLabel, aData);
	}

}
