/*
 * A base displayer that fixes the no-selection label and the empty label to the ValueItem ALL and
 * EMPTY keys. Choice names and ids are left to subclasses.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import com.taldevia.javascript.applicationui.component.select.value.model.ValueItem;

public abstract class ValueDisplayer<VALUE> implements IChoiceDisplayer<VALUE> {

	protected ValueDisplayer() {
		super();
	}
	@Override
	public String getNoSelectionLabel() throws Exception {
		return ValueItem.ALL;
	}
	@Override
	public String getEmptyLabel() throws Exception {
		return ValueItem.EMPTY;
	}
	
}
