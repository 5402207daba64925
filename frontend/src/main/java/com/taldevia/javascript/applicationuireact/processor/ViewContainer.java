/*
 * Panel that wraps a ViewForm for the scene passed in its props. The constructor reads the scene
 * and builds the layout.
 */
package com.taldevia.javascript.applicationuireact.processor;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.scene.ReactScene;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.applicationuireact.view.form.ViewForm;
import com.taldevia.javascript.react.instance.ReactInstance;

public class ViewContainer extends ReactPanel {

    private final ReactScene scene;

    public ViewContainer(def.js.Object aProps) {
        super(aProps, false);
        // The scene is read before loadLayout, which passes it on to the form.
        scene = (ReactScene) props.$get("scene");
        loadLayout();
    }

    /**
     * The form is mounted by React, so its componentDidMount loads the view.
     */
    @Override
    protected void loadLayout() {
        def.js.Object aProps = new def.js.Object();
        aProps.$set("scene", scene);
        getMarkup().addChildJSXElement(new JSXElement(ReactInstance.fromClass(ViewForm.class), aProps));
    }

    @Override
    public void init() throws Exception{
    }
}
