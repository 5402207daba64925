/*
 * Edits an enum field through a drop-down listing the names of the values declared on the field's
 * enum descriptor. Each name serves as both the choice id and its label, and "----" stands for no
 * selection and for an empty list. The selection is bound to the field through a FieldModel typed
 * for String. Unlike the colour editor, no filter is passed to the selector.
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

public class FieldEditValueViewEnum extends FieldEditValueView {

    public FieldEditValueViewEnum(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        final IChoiceProvider<String> aProvider = new IChoiceProvider<String>() {
            public ArrayList<? extends String> buildChoices(final IChoiceFilter<String> aFilter) throws Exception {
                // The field is cast through Object to ModelFieldEnum, so this view is only for
                // enum fields. The choices are read fresh on each call, in the order of the values
                // map that getValues returns.
                ModelFieldEnum aField = (ModelFieldEnum) (Object) FieldEditValueViewEnum.this.getModelField().getField();
                final ArrayList<String> aValues = new ArrayList<String>();
                for (ModelFieldEnumValue aValue : aField.getValues().values()) {
                    aValues.add(aValue.getName());
                }
                return aValues;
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
        final ObjectModel<String> aModel = new FieldModel<>(getEntity(), getModelField());
        ReactStage.getStage().getComponentProvider().addChild(this, (ReactStage.getStage().getComponentProvider().buildDropDownChoiceSelector("value", aProvider, null, aDisplayer, aModel, false)));
    }
}
