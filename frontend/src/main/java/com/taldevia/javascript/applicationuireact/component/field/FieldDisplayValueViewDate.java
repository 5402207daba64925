/*
 * Displays a date field as text formatted by the date data type's converter, with an Empty panel
 * when the value is null.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.datatype.DataType;
import com.taldevia.javascript.datatype.util.converter.DateConverter;

import def.js.Date;

public class FieldDisplayValueViewDate extends FieldDisplayValueView {

    public FieldDisplayValueViewDate(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    public void init() throws Exception {
        // The field value is cast to Date, so the field must hold a Date or null.
        Date aValue = (Date) this.getModelField().getValue(this.getEntity());
        if (aValue != null) {
            // Formatting goes through the DATE type's converter, which keeps the shown text
            // consistent with that type's string form.
            ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("value", ((DateConverter) DataType.DATE.getConverter()).formatAsString(aValue)));
        } else {
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
        }
    }

}
