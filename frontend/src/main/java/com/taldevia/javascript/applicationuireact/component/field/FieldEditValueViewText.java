/*
 * Edits a plain text field with the provider's string editor, bound to a String field model rather
 * than the FieldStringModel the base editor uses.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewText extends FieldEditValueView {

	public FieldEditValueViewText(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		// The builder gets 30, the same value the password editor passes.
		ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditString("value", this.<String>createSimpleFieldModel(), 30);
		// The id, aria and placeholder attributes are replaced on the built input, with the
		// field's name as the placeholder.
		anInput.add(AttributeModifier.replace("id", "input"));
		anInput.add(AttributeModifier.replace("aria-label", "descriptor"));
		anInput.add(AttributeModifier.replace("aria-describedby", "descriptor"));
		anInput.add(AttributeModifier.replace("placeholder", getModelField().getField().getName()));
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}

}
