/*
 * Mounts one given component inside a panel: the constructor hands the id to the panel and then
 * reload adds the component's markup as a child under that component's own id, while init does
 * nothing.
 */
package com.taldevia.javascript.applicationuireact.component.container;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class Container extends ReactPanel {

    public Container(String aComponentId, ReactUIComponent aComponent) {
        super(aComponentId);
        this.reload(aComponent);
    }

    public void reload(ReactUIComponent aComponent) {
        this.getMarkup().addChildIdentifiedJSXElement(aComponent.getComponentId(), aComponent.getMarkup());
    }

    @Override
    public void init() throws Exception {
    }

}
