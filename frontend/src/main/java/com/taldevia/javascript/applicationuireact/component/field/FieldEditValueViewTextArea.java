/*
 * Edits a multi-line text field with the provider's text area editor, bound to a String field
 * model.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewTextArea extends FieldEditValueView {

	public FieldEditValueViewTextArea(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		// The builder gets 5 and 30 as given; the 30 matches the single-line text editor.
		ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditTextArea("value", this.<String>createSimpleFieldModel(), 5, 30);
		// As in the other editors, attributes are replaced on the built input and the placeholder
		// is the field's name.
		anInput.add(AttributeModifier.replace("id", "input"));
		anInput.add(AttributeModifier.replace("aria-label", "descriptor"));
		anInput.add(AttributeModifier.replace("aria-describedby", "descriptor"));
		anInput.add(AttributeModifier.replace("placeholder", getModelField().getField().getName()));
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}

}
