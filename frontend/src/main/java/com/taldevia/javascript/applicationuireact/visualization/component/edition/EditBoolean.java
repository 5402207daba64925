/*
 * A panel holding one CheckBox with the id "editor", bound to a Boolean model. The constructor
 * registers the checkbox as its child at once.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.CheckBox;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.behaviour.Behaviour;

public class EditBoolean extends ReactPanel {

    private final CheckBox input;

    public EditBoolean(String aComponentId, ReactModel<Boolean> aModel) {
        super(aComponentId);
        this.input = new CheckBox("editor", aModel);
        init();
    }

    @Override
    public void init() {
        ReactStage.getStage().getComponentProvider().addChild(this, this.input);
    }

    /**
     * Behaviours go to the checkbox, not to the panel, and the panel is returned for chaining.
     */
    @Override
    public EditBoolean add(Behaviour... behaviors) {
        this.input.add(behaviors);
        return this;
    }

    public CheckBox getInput() {
        return this.input;
    }
}
