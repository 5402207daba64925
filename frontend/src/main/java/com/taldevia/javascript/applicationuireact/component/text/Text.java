/*
 * Displays a text string as a React panel. The constructors store the component id and text in the
 * props object, and loadLayout puts that text into the markup.
 */
package com.taldevia.javascript.applicationuireact.component.text;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.util.Util;

public class Text extends ReactPanel {

    public Text(String aComponentId, String aText) {
        this(aComponentId, aText, (String) null);
    }

    public Text(String aComponentId, String aText, int aSize) {
        this(aComponentId, aText, (String) null);
    }

    public Text(String aComponentId, String aText, String aColor) {
        super(new def.js.Object() {
            {
                $set("componentId", aComponentId);
                $set("text", aText);
            }
        });
        if (!Util.isEmptyOrNull(aColor)) {
        }
    }

    @Override
    protected void loadLayout() {
        // The text is read back from props rather than from a field, cast to a JS object so the
        // markup accepts it as a child.
        getMarkup().addChildObject((def.js.Object) props.$get("text"));
    }

    @Override
    public void init() throws Exception {

    }

}
