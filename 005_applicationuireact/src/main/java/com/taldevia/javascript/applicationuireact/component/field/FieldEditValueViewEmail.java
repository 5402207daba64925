/*
 * Edits an email field with an email input bound to the field as a string. Like the boolean
 * editor, it sets the id "input", aria-label and aria-describedby to "descriptor", and the field
 * name as placeholder, then adds the input as "value".
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.field.model.FieldStringModel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewEmail extends FieldEditValueView {

    public FieldEditValueViewEmail(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        final ReactUIComponent anInput = ReactStage.getStage().getComponentProvider().buildEditEmail("value", new FieldStringModel(getEntity(), getModelField()), null);
        // Here the attributes go on the built component itself, not on an inner input as in the
        // boolean editor.
        anInput.add(AttributeModifier.replace("id", "input"));
        anInput.add(AttributeModifier.replace("aria-label", "descriptor"));
        anInput.add(AttributeModifier.replace("aria-describedby", "descriptor"));
        anInput.add(AttributeModifier.replace("placeholder", getModelField().getField().getName()));
        ReactStage.getStage().getComponentProvider().addChild(this, anInput);
    }
}
