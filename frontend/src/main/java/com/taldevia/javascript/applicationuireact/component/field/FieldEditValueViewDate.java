/*
 * Edits a date field with a date input that the component provider builds on the field's simple
 * model, added as "value". None of the id, aria or placeholder attributes that the boolean and
 * email editors set are applied here.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.react.DateField;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

public class FieldEditValueViewDate extends FieldEditValueView {

    public FieldEditValueViewDate(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        final DateField anInput = ReactStage.getStage().getComponentProvider().buildEditDate("value", createSimpleFieldModel());
        ReactStage.getStage().getComponentProvider().addChild(this, anInput);
    }
}
