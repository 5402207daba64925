/*
 * A panel with no content, used as a placeholder under a given id.
 */
package com.taldevia.javascript.applicationuireact.component.empty;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;

public class Empty extends ReactPanel {
    public Empty(String aComponentId) {
        super(aComponentId);
    }

    @Override
    public void init() throws Exception {
    }
}
