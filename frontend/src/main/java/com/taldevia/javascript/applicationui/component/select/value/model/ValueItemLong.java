/*
 * A ValueItem holding Long data, built from a label and a value.
 */
package com.taldevia.javascript.applicationui.component.select.value.model;

public class ValueItemLong extends ValueItem<Long> {

	public ValueItemLong(String aLabel, Long aData) {
		super(aLabel, aData);
	}

}
