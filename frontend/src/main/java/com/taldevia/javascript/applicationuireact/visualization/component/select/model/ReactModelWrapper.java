/*
 * Adapts an ObjectModel to the ReactModel type. A failing read prints its stack trace and returns
 * null, so a null result can mean either a failure or a stored null.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.select.model;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;

public class ReactModelWrapper<VALUE> extends ReactModel<VALUE> {

    private final ObjectModel<VALUE> model;

    public ReactModelWrapper(ObjectModel<VALUE> aModel) {
        this.model = aModel;
    }

    @Override
    public VALUE getObject() {
        try {
            return this.model.getObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void setObject(VALUE aValue) {
        // A failing write is passed on to the caller as an unchecked exception.
        try {
            this.model.setObject(aValue);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
}
