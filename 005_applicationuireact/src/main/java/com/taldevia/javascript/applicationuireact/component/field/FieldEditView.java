/*
 * Field view whose value slot holds an editor. buildValueView asks the component provider for a
 * field edit value view and passes it the owning view, the entity and the field name.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class FieldEditView extends FieldView {

	public FieldEditView(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	protected ReactUIComponent buildValueView(String aComponentId) throws Exception {
		ReactUIComponent aComponent = ReactStage.getStage().getComponentProvider().buildFieldEditValueView(aComponentId, getView_2(), getEntity(), getModelField().getField().getName());
		return aComponent;
	}
}
