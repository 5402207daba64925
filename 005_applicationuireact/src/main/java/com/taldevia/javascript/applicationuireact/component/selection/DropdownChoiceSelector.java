/*
 * Connects the provider, filter and displayer choice abstractions to the React drop-down base. The
 * constructor wraps the displayer in a ReactChoiceRenderer and the ObjectModel in a ReactModel.
 * getChoicesModel returns a new model whose getObject asks the provider for choices under the
 * filter.
 */
package com.taldevia.javascript.applicationuireact.component.selection;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationuireact.component.react.DropDownChoice;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;

import java.util.List;

public class DropdownChoiceSelector<CHOICE> extends DropDownChoice<CHOICE> {
	private final IChoiceProvider<CHOICE> provider;
	private final IChoiceFilter<CHOICE> filter;
	private final IChoiceDisplayer<CHOICE> displayer;
	private final boolean autoSubmit;

	public DropdownChoiceSelector(String aComponentId, IChoiceProvider<CHOICE> aProvider, IChoiceFilter<CHOICE> aFilter, IChoiceDisplayer<CHOICE> aDisplayer, final ObjectModel<CHOICE> aModel, boolean isAutoSubmit) {
		super(aComponentId);
		this.provider = aProvider;
		this.filter = aFilter;
		this.displayer = aDisplayer;
		this.autoSubmit = isAutoSubmit;

		setChoiceRenderer(new ReactChoiceRenderer<CHOICE>(displayer));
		// Adapts the ObjectModel, whose accessors may throw, to ReactModel. A failing read prints
		// the stack trace and yields null; a failing write prints the stack trace, and the
		// exception goes no further.
		setModel(new ReactModel<CHOICE>() {
			@Override
			public CHOICE getObject() {
				try {
					return aModel.getObject();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void setObject(CHOICE aChoice) {
				try {
					aModel.setObject(aChoice);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		if (autoSubmit) {
		}
	}
	
	@Override
	public ReactModel<? extends List<? extends CHOICE>> getChoicesModel() {
		// The list is rebuilt on every getObject, so changes in the provider or filter appear on
		// the next read. On failure it returns null rather than a list, and setObject ignores
		// writes.
		return new ReactModel<List<? extends CHOICE>>() {
			@Override
			public List<? extends CHOICE> getObject() {
				try {
					return provider.buildChoices(filter);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void setObject(List<? extends CHOICE> aValue) {

			}
		};
	}

}
