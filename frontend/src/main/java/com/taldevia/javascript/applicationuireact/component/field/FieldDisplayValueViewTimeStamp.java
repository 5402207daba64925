/*
 * Displays a timestamp field read-only: a non-null Date is formatted with the TIMESTAMP converter,
 * and a null value shows an empty child.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.datatype.DataType;
import com.taldevia.javascript.datatype.util.converter.DateConverter;

import def.js.Date;

public class FieldDisplayValueViewTimeStamp extends FieldDisplayValueView {

	public FieldDisplayValueViewTimeStamp(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		Date aValue = (Date) getModelField().getValue(getEntity());
		if (aValue != null) {
			// Works like the time view but uses the TIMESTAMP converter, which must be a
			// DateConverter for the cast to succeed.
			ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("value", ((DateConverter) DataType.TIMESTAMP.getConverter()).formatAsString(aValue)));
		} else {
			ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
		}
	}

}
