/*
 * The input control behind a value selector. It holds the ValueItem choices and the selected
 * index, and moves the selection to a value, a default, the empty item or the all item. In
 * ValueSelector the updateValueField flag is false during initialisation and reset, and true for
 * setEmpty and setAll.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import com.taldevia.javascript.applicationui.component.select.value.model.ValueItem;

import java.util.List;

public interface ISelectValue<VALUE> {

	List<? extends ValueItem<VALUE>> getChoices();

	void updateCurrentModel() throws Exception;

	int getSelectedIndex();

	ValueItem<VALUE> getSelectedValue() throws Exception;

	void setSelectedValue(ValueItem<VALUE> value, boolean updateValueField) throws Exception;

	void setSelectedValue(VALUE value, boolean updateValueField) throws Exception;

	void setDefaultValue(boolean updateValueField) throws Exception;

	void refreshChoices(boolean updateValueField) throws Exception;

	boolean containsValue(ValueItem<VALUE> value);

	void setEmpty(boolean updateValueField) throws Exception;
	
	void setAll(boolean updateValueField) throws Exception;

}
