/*
 * Renders a clickable panel made of an image and a localized title for a button key, and runs a
 * click processor when it is clicked. The constructor settles the display name, installs
 * handleClick and calls init. init adds the image child before the title child through the stage's
 * component provider. On a click, the processor fills a list of components, and each one is then
 * told to autoUpdate.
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
import com.taldevia.javascript.util.logger.Logger;

import def.dom.Event;

import java.util.ArrayList;

public class Button extends ReactPanel {

    public final static Logger logger = Logger.getLogger(Button.class.getName());

    public final static String COMPONENT_ID = "button";
    private final ButtonKey key;
    private final String name;
    private final ReactClickProcessor processor;

    public Button(String aComponentId, ButtonKey aKey, String aName, ReactClickProcessor aProcessor) {
        super(aComponentId);
        key = aKey;
        // An empty or null name falls back to the key's string, so a key must be given whenever no
        // name is passed.
        if (!Util.isEmptyOrNull(aName)) {
            name = aName;
        } else {
            name = key.getKey();
        }
        processor = aProcessor;
        setClickHandler(this::handleClick);
        init();
    }

    protected ReactUIComponent getTitleComponent(String aComponentId) {
        // The name is passed twice, as the label key and as the last argument, using the current
        // session's language.
        String aTitle = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), name, name);
        return ReactStage.getStage().getComponentProvider().buildTitle(aComponentId, aTitle);
    }

    protected ReactUIComponent getImageComponent(String aComponentId) {
        // Without a key, an Empty component still fills the "image" child slot.
        if (key != null) {
            return ReactStage.getStage().getImageProvider().buildImageComponent(aComponentId, key);
        } else {
            return new Empty(aComponentId);
        }
    }

    @Override
    public final void init() {
        ReactStage.getStage().getComponentProvider().addChild(this, getImageComponent("image"));
        ReactStage.getStage().getComponentProvider().addChild(this, getTitleComponent("title"));
    }

    private void handleClick(Event e) throws Exception {
        // Stops the browser's default action for the event, such as following a link or submitting
        // a form.
        e.preventDefault();
        ArrayList<ReactUIComponent> aDataToRefresh = new ArrayList<ReactUIComponent>();
        // The processor adds the components its action affected. Only those are refreshed, once
        // onClick has returned. An empty list refreshes nothing.
        processor.onClick(aDataToRefresh);
        if (!Util.isCollectionEmptyOrNull(aDataToRefresh)) {
            for (ReactUIComponent aData : aDataToRefresh) {
                aData.autoUpdate();
            }
        }

    }

}
