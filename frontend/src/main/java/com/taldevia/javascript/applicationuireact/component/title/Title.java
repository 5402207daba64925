/*
 * Renders a heading text as a React panel by storing id and text in props and adding that text to
 * the markup as a child.
 */
package com.taldevia.javascript.applicationuireact.component.title;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;

public class Title extends ReactPanel {

    public Title(String aComponentId, String aText) {
        super(new def.js.Object() {
            {
                $set("componentId", aComponentId);
                $set("text", aText);
            }
        });
    }

    @Override
    protected void loadLayout() {
        getMarkup().addChildObject((def.js.Object) props.$get("text"));
    }

    @Override
    public void init() throws Exception {
    }

}
