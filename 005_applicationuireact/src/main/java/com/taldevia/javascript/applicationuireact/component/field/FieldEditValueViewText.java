/*
 * Single-line text editor for one entity field. init builds a string input bound to the field's
 * simple model. It replaces the id and aria attributes with fixed values and the placeholder with
 * the field name, then adds the input as this view's child.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.Behaviour;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewText extends FieldEditValueView {

	public FieldEditValueViewText(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditString("value", createSimpleFieldModel(), 30);
		anInput.add(new Behaviour[] {AttributeModifier.replace("id", "input")});
		anInput.add(new Behaviour[] {AttributeModifier.replace("aria-label", "descriptor")});
		anInput.add(new Behaviour[] {AttributeModifier.replace("aria-describedby", "descriptor")});
		// The placeholder uses the model field's name as it stands, without a language lookup.
		anInput.add(new Behaviour[] {AttributeModifier.replace("placeholder", getModelField().getField().getName())});
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}
}
