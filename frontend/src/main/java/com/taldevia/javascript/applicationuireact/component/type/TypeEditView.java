/*
 * Editable variant of TypeView. Multiple-child fields are excluded from the visible ones. Each
 * remaining field is rendered as an edit view when its rights mark it editable, and as a display
 * view otherwise.
 */
package com.taldevia.javascript.applicationuireact.component.type;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationmodel.field.ModelFieldChecker;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class TypeEditView extends TypeView {

    public TypeEditView(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    protected boolean isFieldAccepted(String aFieldName) throws Exception {
        // The base visibility rule must pass first. A visible field is then still rejected when
        // the model checker reports it as a multiple-child field, so such fields get no view at
        // all in edit mode.
        if (super.isFieldAccepted(aFieldName)) {
            FrontEndModelField aField = getModelEntity().getField(aFieldName);
            if (ModelFieldChecker.isFieldChildMultiple(aField.getField())) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected ReactUIComponent buildFieldView(String aComponentId, FrontendEntity anEntity, String aFieldName) throws Exception {
        FrontEndModelField aField = getModelEntity().getField(aFieldName);
        // Per-field choice: a visible but non-editable field still appears, as a display view. For
        // example, with an editable name and a read-only id, name gets an edit view and id gets a
        // display view.
        if (aField.getField().getProperties().getRightProperties().isEditable()) {
            return ReactStage.getStage().getComponentProvider().buildFieldEditView(aComponentId, getView(), anEntity, aFieldName, true);
        } else {
            return ReactStage.getStage().getComponentProvider().buildFieldDisplayView(aComponentId, getView(), anEntity, aFieldName, true);
        }
    }

}
