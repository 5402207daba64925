/*
 * Base class for entity views. It adds getEntityName on top of ReactView by reading the name from
 * the processor, so subclasses only supply getEditor.
 */
package com.taldevia.javascript.applicationuireact.view.entity;

import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.view.ReactView;

public abstract class ReactEntityView extends ReactView implements IEntityView {

    protected ReactEntityView() throws Exception {
        super();
    }

    protected ReactEntityView(ReactViewParameters aViewParameters) throws Exception {
        super(aViewParameters);
    }

    @Override
    public String getEntityName() {
        // Requires getEditor to return a processor, so this works only after the subclass
        // constructor has created one.
        return getEditor().getEntityName();
    }
}
