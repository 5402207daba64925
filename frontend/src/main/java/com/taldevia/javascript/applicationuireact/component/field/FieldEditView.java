/*
 * Field view whose value part is an edit view: buildValueView passes the view, entity and field
 * name to the stage's component provider and returns whatever component it builds.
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
		ReactUIComponent aComponent = ReactStage.getStage().getComponentProvider().buildFieldEditValueView(aComponentId,this.getView(),this.getEntity(),this.getModelField().getField().getName());		
		return aComponent;
	}
	
}
