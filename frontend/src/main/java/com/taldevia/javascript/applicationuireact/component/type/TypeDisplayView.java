/*
 * Read-only variant of TypeView. Every field that passes the base visibility check is rendered
 * through the stage's component provider as a display view tied to this panel's view and entity.
 */
package com.taldevia.javascript.applicationuireact.component.type;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class TypeDisplayView extends TypeView {

    public TypeDisplayView(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    protected ReactUIComponent buildFieldView(String aComponentId, FrontendEntity anEntity, String aFieldName) throws Exception {
        return ReactStage.getStage().getComponentProvider().buildFieldDisplayView(aComponentId, getView(), anEntity, aFieldName, true);
    }

}
