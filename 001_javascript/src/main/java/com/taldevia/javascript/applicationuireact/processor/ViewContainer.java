package com.taldevia.javascript.applicationuireact.processor;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.scene.ReactScene;

/**
 * Panel that keeps the scene from its props and adds nothing in init.
 */
public class ViewContainer extends ReactPanel {

    private final ReactScene scene;

    public ViewContainer(def.js.Object aProps) {
        super(aProps, false);
        scene = (ReactScene) props.$get("scene");
        loadLayout();
    }

    @Override
    public void init() throws Exception{
    }
}
