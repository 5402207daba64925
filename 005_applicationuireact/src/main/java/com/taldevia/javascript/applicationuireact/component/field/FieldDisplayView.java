/*
 * A field view for read-only display: its value part is built by the component provider from this
 * view's parent view, its entity and its field name, under the given component id.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class FieldDisplayView extends FieldView {

    public FieldDisplayView(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    protected ReactUIComponent buildValueView(final String aComponentId) throws Exception {
        return ReactStage.getStage().getComponentProvider().buildFieldDisplayValueView(aComponentId, getView_2(), getEntity(), getModelField().getField().getName());
    }
}
