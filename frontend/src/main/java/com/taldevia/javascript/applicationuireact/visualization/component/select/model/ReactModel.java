/*
 * Base model whose getObject yields null unless a subclass overrides it.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.select.model;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;

public abstract class ReactModel<VALUE> extends ObjectModel<VALUE> {

    // Methods (public)
    @Override
    public VALUE getObject() throws Exception {
        return null;
    }

}
