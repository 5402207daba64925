/*
 * URL editor for one entity field. init binds a URL input to a string model over this entity and
 * field. It sets fixed id and aria attributes and the field name as placeholder, then adds the
 * input as this view's child under the "value" id.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.field.model.FieldStringModel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.Behaviour;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewUrl extends FieldEditValueView {

	public FieldEditValueViewUrl(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		// A new FieldStringModel is built here, instead of calling createSimpleFieldModel or
		// reusing the one FieldView.getModel holds, and the last argument is null.
		ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditUrl("value", new FieldStringModel(getEntity(), getModelField()), null);
		anInput.add(new Behaviour[] {AttributeModifier.replace("id", "input")});
		anInput.add(new Behaviour[] {AttributeModifier.replace("aria-label", "descriptor")});
		anInput.add(new Behaviour[] {AttributeModifier.replace("aria-describedby", "descriptor")});
		anInput.add(new Behaviour[] {AttributeModifier.replace("placeholder", getModelField().getField().getName())});
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}
}
