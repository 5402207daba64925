/*
 * Builds a clickable panel showing only the image for a button key and runs a click processor when
 * clicked. The name rules, image choice and click handling match Button. The one difference is
 * that init adds only the image child, so getTitleComponent is never called by this class itself.
 */
package com.taldevia.javascript.applicationuireact.component.button;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import def.dom.Event;

import java.util.ArrayList;

public class ImageButton extends ReactPanel {

    public final static String COMPONENT_ID = "button";
    private final ButtonKey key;
    private final String name;
    private final ReactClickProcessor processor;

    public ImageButton(String aComponentId, ButtonKey aKey, String aName, ReactClickProcessor aProcessor) {
        super(aComponentId);
        key = aKey;
        if (!Util.isEmptyOrNull(aName)) {
            name = aName;
        } else {
            // With no usable name, the key's string is used, so the key must not be null in that
            // case.
            name = key.getKey();
        }
        processor = aProcessor;
        setClickHandler(this::handleClick);
        init();
    }

    protected ReactUIComponent getTitleComponent(String aComponentId) {
        // Looks the label up by name in the session language, with the name also given as the last
        // argument.
        String aTitle = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), name, name);
        return ReactStage.getStage().getComponentProvider().buildTitle(aComponentId, aTitle);
    }

    protected ReactUIComponent getImageComponent(String aComponentId) {
        if (key != null) {
            return ReactStage.getStage().getImageProvider().buildImageComponent(aComponentId, key);
        } else {
            return new Empty(aComponentId);
        }
    }

    @Override
    public final void init() {
        ReactStage.getStage().getComponentProvider().addChild(this, getImageComponent("image"));
    }

    private void handleClick(Event e) throws Exception {
        // Cancels the browser's default handling before the processor runs.
        e.preventDefault();
        ArrayList<ReactUIComponent> aDataToRefresh = new ArrayList<ReactUIComponent>();
        // Components the processor adds to the list are refreshed one by one after it returns. If
        // none are added, nothing is refreshed.
        processor.onClick(aDataToRefresh);
        if (!Util.isCollectionEmptyOrNull(aDataToRefresh)) {
            for (ReactUIComponent aData : aDataToRefresh) {
                aData.autoUpdate();
            }
        }

    }

}
