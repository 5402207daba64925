/*
 * Edits a numeric field with the provider's number editor; the type argument T is the field's
 * value type and is passed to both the model and the converter.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewNumber<T> extends FieldEditValueView {

	public FieldEditValueViewNumber(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		// The converter needs a ModelFieldTyped field, so this editor works only on typed fields.
		ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditNumber("value", this.<T>createSimpleFieldModel(), this.<T>createFieldConverter(), 10);
		// The same id, aria and placeholder attributes are set as on the other text-like editors.
		anInput.add(AttributeModifier.replace("id", "input"));
		anInput.add(AttributeModifier.replace("aria-label", "descriptor"));
		anInput.add(AttributeModifier.replace("aria-describedby", "descriptor"));
		anInput.add(AttributeModifier.replace("placeholder", getModelField().getField().getName()));
		ReactStage.getStage().getComponentProvider().addChild(this, anInput);
	}

}
