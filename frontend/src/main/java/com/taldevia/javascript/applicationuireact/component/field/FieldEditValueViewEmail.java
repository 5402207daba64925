/*
 * Edits an email field with the provider's email editor, bound to the entity through a string
 * field model.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.field.model.FieldStringModel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewEmail extends FieldEditValueView {

	public FieldEditValueViewEmail(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		// The email builder receives null as its third argument.
		ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditEmail("value", new FieldStringModel(getEntity(), getModelField()), null);
		// The id, aria and placeholder attributes are replaced on the built input. Both aria
		// attributes name "descriptor", and the placeholder is the field's name.
		anInput.add(AttributeModifier.replace("id", "input"));
		anInput.add(AttributeModifier.replace("aria-label", "descriptor"));
		anInput.add(AttributeModifier.replace("aria-describedby", "descriptor"));
		anInput.add(AttributeModifier.replace("placeholder", getModelField().getField().getName()));
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}

}
