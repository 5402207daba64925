/*
 * Edits a boolean field with a provider-built boolean editor bound to a field model.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditBoolean;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewBoolean extends FieldEditValueView {

	public FieldEditValueViewBoolean(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		// The Boolean type argument fixes the model's value type for the boolean editor.
		EditBoolean anInput = ReactStage.getStage().getComponentProvider().buildEditBoolean("value", this.<Boolean>createSimpleFieldModel());
		// Attributes go on the inner input, not on the EditBoolean wrapper, so the id and aria
		// attributes land on the input element; the placeholder shows the field's name.
		anInput.getInput().add(AttributeModifier.replace("id", "input"));
		anInput.getInput().add(AttributeModifier.replace("aria-label", "descriptor"));
		anInput.getInput().add(AttributeModifier.replace("aria-describedby", "descriptor"));
		anInput.getInput().add(AttributeModifier.replace("placeholder", getModelField().getField().getName()));
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}

}
