/*
 * Read-only variant of the field view; its value area comes from the component provider's
 * display-value builder.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class FieldDisplayView extends FieldView {

	public FieldDisplayView(def.js.Object props) throws Exception {
		super(props);
	}

	@Override
	protected ReactUIComponent buildValueView(String aComponentId) throws Exception {
		// The provider gets the view, the entity and the field's name, not the field descriptor
		// itself.
		return ReactStage.getStage().getComponentProvider().buildFieldDisplayValueView(aComponentId, getView(), getEntity(), getModelField().getField().getName());
	}

}
