/*
 * Time editor for one entity field. init builds a time input bound to the field's simple model and
 * adds it as this view's child under the "value" id. It sets no id, aria or placeholder
 * attributes.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.react.TimeField;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

public class FieldEditValueViewTime extends FieldEditValueView {

	public FieldEditValueViewTime(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		TimeField anInput = ReactStage.getStage().getComponentProvider().buildEditTime("value", createSimpleFieldModel());
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}
}
