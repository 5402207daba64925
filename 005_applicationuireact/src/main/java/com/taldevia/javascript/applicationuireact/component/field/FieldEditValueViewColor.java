/*
 * Edits a colour field through a drop-down whose choices are the names of every Color enum value.
 * Each choice is a plain string that serves as both its id and its label. The filter accepts every
 * choice, and "----" is shown both when nothing is selected and when the list is empty. The
 * selection is bound to the field through a FieldModel typed for String.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationuireact.component.field.model.FieldModel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.util.enums.JSEnum;

import def.js.Array;

import java.util.ArrayList;

public class FieldEditValueViewColor extends FieldEditValueView {

    public FieldEditValueViewColor(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        final IChoiceProvider<String> aProvider = new IChoiceProvider<String>() {
            public ArrayList<? extends String> buildChoices(final IChoiceFilter<String> aFilter) throws Exception {
                final ArrayList<String> aValues = new ArrayList<String>();
                // The list is rebuilt from JSEnum.values on each buildChoices call, and the filter
                // argument is not consulted inside this method.
                final Array<Color> aColors = JSEnum.values(Color.class);
                for (Color aColor : aColors) {
                    aValues.add(aColor.name());
                }
                return aValues;
            }
        };
        final IChoiceFilter<String> aFilter = new IChoiceFilter<String>() {
            public boolean accept(final String aChoice) throws Exception {
                return true;
            }
        };
        final IChoiceDisplayer<String> aDisplayer = new IChoiceDisplayer<String>() {
            public String getNoSelectionLabel() throws Exception {
                return "----";
            }

            public String getEmptyLabel() throws Exception {
                return "----";
            }

            public String getChoiceName(final String aChoice) throws Exception {
                return aChoice;
            }

            public String getChoiceId(final String aChoice) throws Exception {
                return aChoice;
            }
        };
        // The model is typed for String to match the choice ids, so the selection is read and
        // written as a Color enum name.
        final ObjectModel<String> aModel = new FieldModel<>(getEntity(), getModelField());
        ReactStage.getStage().getComponentProvider().addChild(this, (ReactStage.getStage().getComponentProvider().buildDropDownChoiceSelector("value", aProvider, aFilter, aDisplayer, aModel, false)));
    }
}
