/*
 * Builds a clickable panel that shows an image for its ButtonKey and a localized title, and runs a
 * click processor whose collected components are then re-rendered. The constructor fixes key, name
 * and processor and then calls init, which asks the stage's component provider to attach the image
 * child before the title child.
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
	public final static Logger logger = Util.getLogger(Button.class.getName());

	public final static String COMPONENT_ID = "button";
	private final ButtonKey key;
	private final String name;
	private final ReactClickProcessor processor;

	public Button(String aComponentId, ButtonKey aKey, String aName, ReactClickProcessor aProcessor) {
		super(aComponentId);
		this.key = aKey;
		// An empty or null name falls back to the key's string, so at least one of aName and aKey
		// must be given.
		if (!Util.isEmptyOrNull(aName))
			this.name = aName;
		else
			this.name = this.key.getKey();
		this.processor = aProcessor;
		// init runs inside the constructor, so any override of the protected builders runs before
		// a subclass's own fields are assigned.
		this.init();
	}

	protected ReactUIComponent getTitleComponent(String aComponentId) {
		String aTitle = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), this.name, this.name);
		return ReactStage.getStage().getComponentProvider().buildTitle(aComponentId, aTitle);
	}

	protected ReactUIComponent getImageComponent(String aComponentId) {
		if (this.key != null)
			return ReactStage.getStage().getImageProvider().buildImageComponent(aComponentId, this.key);
		else
			return new Empty(aComponentId);
	}

	public final void init() {
		ReactStage.getStage().getComponentProvider().addChild(this, this.getImageComponent("image"));
		ReactStage.getStage().getComponentProvider().addChild(this, this.getTitleComponent("title"));
	}

	/**
	 * Stops the browser's default action, lets the processor add components to a fresh list, then
	 * calls autoUpdate on each in list order; an empty list updates nothing.
	 */
	private void handleClick(Event e) throws Exception {
		e.preventDefault();
		ArrayList<ReactUIComponent> aDataToRefresh = new ArrayList<ReactUIComponent>();
		this.processor.onClick(aDataToRefresh);
		if (!Util.isCollectionEmptyOrNull(aDataToRefresh)) {
			for (ReactUIComponent aData : aDataToRefresh) {
				aData.autoUpdate();
			}

		}
	}

}
