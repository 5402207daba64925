/*
 * Exposes the parts a value selector is built from: its view, the model that holds the selected
 * ValueItem, and the displayer, provider and filter that produce and label its choices.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.model.ValueItem;
import com.taldevia.javascript.applicationui.view.UIView;

public interface IValueSelector<VALUE> {

	UIView getCurrentForm();

	ObjectModel<ValueItem<VALUE>> getModel();

	IChoiceDisplayer<VALUE> getDisplayer();

	IChoiceProvider<VALUE> getProvider();

	IChoiceFilter<VALUE> getFilter();

}
