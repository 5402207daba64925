/*
 * Edit view for a URL-valued field. init asks the stage's component provider for a URL input bound
 * to a FieldStringModel of this entity and field. It gives the input a fixed id, aria attributes
 * and the field name as placeholder, then adds it as this panel's child.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.field.model.FieldStringModel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewUrl extends FieldEditValueView {

	public FieldEditValueViewUrl(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditUrl("value",new FieldStringModel(getEntity(),getModelField()),null);
		anInput.add(AttributeModifier.replace("id", "input"));
		anInput.add(AttributeModifier.replace("aria-label", "descriptor"));
		anInput.add(AttributeModifier.replace("aria-describedby", "descriptor"));
		anInput.add(AttributeModifier.replace("placeholder", this.getModelField().getField().getName()));
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}

}
