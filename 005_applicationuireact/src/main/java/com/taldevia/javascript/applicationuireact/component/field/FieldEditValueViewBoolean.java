/*
 * Edits a boolean field with an input bound to the field through the simple field model. Before
 * the component is added as "value", its inner input gets the fixed id "input", aria-label and
 * aria-describedby set to "descriptor", and the field name as placeholder.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditBoolean;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldEditValueViewBoolean extends FieldEditValueView {

    public FieldEditValueViewBoolean(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        final EditBoolean anInput = ReactStage.getStage().getComponentProvider().buildEditBoolean("value", createSimpleFieldModel());
        // The attributes go on the inner input returned by getInput, not on the wrapping
        // EditBoolean component.
        anInput.getInput().add(AttributeModifier.replace("id", "input"));
        anInput.getInput().add(AttributeModifier.replace("aria-label", "descriptor"));
        anInput.getInput().add(AttributeModifier.replace("aria-describedby", "descriptor"));
        anInput.getInput().add(AttributeModifier.replace("placeholder", getModelField().getField().getName()));
        ReactStage.getStage().getComponentProvider().addChild(this, anInput);
    }
}
