/*
 * Shows a time field as text formatted by the converter of the TIME data type, or an empty "value"
 * placeholder when the value is null.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.datatype.DataType;
import com.taldevia.javascript.datatype.util.converter.DateConverter;

import def.js.Date;

public class FieldDisplayValueViewTime extends FieldDisplayValueView {

    public FieldDisplayValueViewTime(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        final Date aValue = (Date) getModelField().getValue(getEntity());
        if (aValue != null) {
            // The converter is cast through Object so the compiler accepts the cast to
            // DateConverter. The formatted string becomes the "value" text.
            ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("value", ((DateConverter) (Object) DataType.TIME.getConverter()).formatAsString(aValue)));
        } else {
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
        }
    }
}
