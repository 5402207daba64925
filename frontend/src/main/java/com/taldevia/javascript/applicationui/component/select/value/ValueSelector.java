/*
 * The base for a value selector, tying a model, a displayer, a provider and a filter to an input
 * built by the subclass. The constructor reads the model once and keeps that item as the initial
 * value. It then creates the input and selects that item in it, without updating the value field.
 * Later, reset selects the same initial item again. setEmpty and setAll pass through to the input
 * with the value-field update turned on.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.model.ValueItem;
import com.taldevia.javascript.applicationui.view.UIView;

public abstract class ValueSelector<VALUE> implements IValueSelector<VALUE> {

	private final UIView currentForm;
	private final ISelectValue<VALUE> input;
	private final ObjectModel<ValueItem<VALUE>> model;
	private final IChoiceDisplayer<VALUE> displayer;
	private final IChoiceProvider<VALUE> provider;
	private final IChoiceFilter<VALUE> filter;
	private final ValueItem<VALUE> initialValue;
	/**
	 * Stays false until the constructor has made its first selection; setInitialized lets callers
	 * change it afterwards.
	 */
	private boolean initialized = false;

	protected ValueSelector(UIView aCurrentForm, ObjectModel<ValueItem<VALUE>> aModel, IChoiceDisplayer<VALUE> aDisplayer, IChoiceProvider<VALUE> aProvider, IChoiceFilter<VALUE> aFilter, boolean isAllAllowed, boolean isEmptyAllowed) throws Exception {
		super();
		currentForm = aCurrentForm;
		model = aModel;
		displayer = aDisplayer;
		provider = aProvider;
		filter = aFilter;
		// Read only once, so reset always returns to the value the model held at construction, not
		// to any later value.
		initialValue = model.getObject();
		// createInput runs inside this constructor, before the subclass's own fields are assigned.
		// It can therefore rely only on its arguments and on the fields set above, and getInput
		// still returns null while it runs.
		input = createInput(isAllAllowed, isEmptyAllowed);
		initSelectedValue(initialValue);
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	public final void reset() throws Exception {
		initSelectedValue(initialValue);
	}

	protected abstract ISelectValue<VALUE> createInput(boolean isAllAllowed, boolean isEmptyAllowed) throws Exception;

	@Override
	public UIView getCurrentForm() {
		return currentForm;
	}

	@Override
	public IChoiceDisplayer<VALUE> getDisplayer() {
		return displayer;
	}

	@Override
	public IChoiceProvider<VALUE> getProvider() {
		return provider;
	}

	@Override
	public final IChoiceFilter<VALUE> getFilter() {
		return filter;
	}

	public ISelectValue<VALUE> getInput() {
		return input;
	}

	@Override
	public final ObjectModel<ValueItem<VALUE>> getModel() {
		return model;
	}

	public final void initSelectedValue(ValueItem<VALUE> aValue) throws Exception {
		// Both a null item and an item with null data, such as all or empty, fall back to the
		// input's default value. In every case the value field is not updated.
		if (aValue != null) {
			if (aValue.getData() != null) {
				input.setSelectedValue(aValue.getData(), false);
			} else {
				input.setDefaultValue(false);
			}
		} else {
			input.setDefaultValue(false);
		}
	}

	public void setEmpty() throws Exception {
		getInput().setEmpty(true);
	}
	public void setAll() throws Exception {
		getInput().setAll(true);
	}

}
