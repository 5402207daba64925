/*
 * Edits a color field with a drop-down whose choices are the names of every Color constant. Each
 * chosen name is both the choice id and its label. It is written to the entity through a string
 * field model.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationuireact.component.field.model.FieldStringModel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.util.enums.JSEnum;

import def.js.Array;

import java.util.ArrayList;

public class FieldEditValueViewColor extends FieldEditValueView {

	public FieldEditValueViewColor(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		final IChoiceProvider<String> aProvider = new IChoiceProvider<String>() {
			@Override
			public ArrayList<? extends String> buildChoices(IChoiceFilter<String> aFilter) throws Exception {
				ArrayList<String> aValues = new ArrayList<String>();
				// The choices are rebuilt from the Color constants on each call; the filter
				// argument is not consulted here.
				Array<Color> aColors = JSEnum.values(Color.class);
				for (Color aColor : aColors) {
					aValues.add(aColor.name());
				}
				return aValues;
			}
		};
		IChoiceFilter<String> aFilter = new IChoiceFilter<String>() {
			@Override
			public boolean accept(String aChoice) throws Exception {
				// Every color is accepted, so the full list is always offered.
				return true;
			}
		};
		IChoiceDisplayer<String> aDisplayer = new IChoiceDisplayer<String>() {
			@Override
			public String getNoSelectionLabel() throws Exception {
				// The same placeholder label is used when nothing is selected and when the list is
				// empty.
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
				// With the constant name as the id, the selected id is the same string that gets
				// stored.
				return aChoice;
			}
		};
		// The selected name reaches the entity through FieldStringModel, the same model the base
		// string editor uses.
		final ObjectModel<String> aModel = new FieldStringModel(getEntity(), getModelField());
		ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildDropDownChoiceSelector("value", aProvider, aFilter, aDisplayer, aModel, false));
	}

}
