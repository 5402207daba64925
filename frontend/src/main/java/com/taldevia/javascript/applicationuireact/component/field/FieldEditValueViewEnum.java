/*
 * Edits an enum field with a drop-down listing the names of the values declared on the field's
 * ModelFieldEnum descriptor. Each name is both the choice id and its label. The choice is stored
 * through a generic field model.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationmodel.field.enums.ModelFieldEnum;
import com.taldevia.javascript.applicationmodel.field.enums.ModelFieldEnumValue;
import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationuireact.component.field.model.FieldModel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

import java.util.ArrayList;
import java.util.Iterator;

public class FieldEditValueViewEnum extends FieldEditValueView {

	public FieldEditValueViewEnum(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		final IChoiceProvider<String> aProvider = new IChoiceProvider<String>() {
			@Override
			public ArrayList<? extends String> buildChoices(IChoiceFilter<String> aFilter) throws Exception {
				// The cast needs an enum field descriptor; any other field kind fails when the
				// choices are built.
				ModelFieldEnum aField = (ModelFieldEnum) getModelField().getField();
				ArrayList<String> aValues = new ArrayList<String>();
				// Names are added in the iteration order of the descriptor's value collection.
				Iterator<ModelFieldEnumValue> aIterator = aField.getValues().values().iterator();
				while (aIterator.hasNext()) {
					aValues.add(aIterator.next().getName());
				}
				return aValues;
			}
		};
		IChoiceDisplayer<String> aDisplayer = new IChoiceDisplayer<String>() {
			@Override
			public String getNoSelectionLabel() throws Exception {
				// The same placeholder label covers both no selection and an empty choice list.
				return "----";
			}

			@Override
			public String getEmptyLabel() throws Exception {
				return "----";
			}

			@Override
			public String getChoiceName(String aChoice) throws Exception {
				return aChoice;
			}

			@Override
			public String getChoiceId(String aChoice) throws Exception {
				return aChoice;
			}
		};
		// A FieldModel carries the value here, whereas the color editor uses FieldStringModel.
		final ObjectModel<String> aModel = new FieldModel<>(getEntity(), getModelField());
		// The filter is passed as null, unlike the color editor, which supplies an accept-all
		// filter.
		ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildDropDownChoiceSelector("value", aProvider, null, aDisplayer, aModel, false));
	}

}
