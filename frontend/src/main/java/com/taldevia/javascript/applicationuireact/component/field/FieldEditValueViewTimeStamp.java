/*
 * Timestamp editor for one entity field. init builds a date-time input bound to the field's simple
 * model and adds it under the "value" id. Unlike the text editors, it sets no extra attributes.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.react.DateTimeField;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

public class FieldEditValueViewTimeStamp extends FieldEditValueView {

	public FieldEditValueViewTimeStamp(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		DateTimeField anInput = ReactStage.getStage().getComponentProvider().buildEditTimeStamp("value", createSimpleFieldModel());
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}
}
