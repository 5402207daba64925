/*
 * Adapts a model of plain values into a model of ValueItem, wrapping each value on read and
 * unwrapping it on write.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.model.ValueItem;

public class ValueItemModel<VALUE> extends ObjectModel<ValueItem<VALUE>> {

	private final ObjectModel<VALUE> model;
	
	public ValueItemModel(ObjectModel<VALUE> aModel) {
		super();
		model = aModel;
	}
	@Override
	public ValueItem<VALUE> getObject() throws Exception {
		VALUE anObject = model.getObject();
		// A null value reads as null, not as a ValueItem holding null data.
		if (anObject != null) {
			return new ValueItem<VALUE>(anObject);
		}
		return null;
	}
	@Override
	public void setObject(ValueItem<VALUE> aValue) throws Exception {
		// A null item leaves the underlying model unchanged, but an all or empty item still writes
		// its null data.
		if (aValue != null) {
			VALUE anObject = aValue.getData();
			model.setObject(anObject);
		}
	}

}
