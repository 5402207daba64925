/*
 * Edits a password field with the provider's password editor, bound to a String field model.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewPassword extends FieldEditValueView {

	public FieldEditValueViewPassword(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		// The builder gets 30, the same value the plain text editor passes.
		ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditPassword("value", this.<String>createSimpleFieldModel(), 30);
		// Attributes are replaced on the built input. The placeholder is the field's name, and
		// both aria attributes name "descriptor".
		anInput.add(AttributeModifier.replace("id", "input"));
		anInput.add(AttributeModifier.replace("aria-label", "descriptor"));
		anInput.add(AttributeModifier.replace("aria-describedby", "descriptor"));
		anInput.add(AttributeModifier.replace("placeholder", getModelField().getField().getName()));
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}

}
