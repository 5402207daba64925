/*
 * Builds a clickable panel that shows only the image for its ButtonKey; unlike Button, init
 * attaches no title child, though getTitleComponent stays available to subclasses. The constructor
 * stores key, name and processor and then calls init, and a click runs the processor and
 * re-renders each component it lists.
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
		this.key = aKey;
		// With no name given the key's string is used, so a null key is only allowed when aName is
		// non-empty.
		if (!Util.isEmptyOrNull(aName))
			this.name = aName;
		else
			this.name = this.key.getKey();
		this.processor = aProcessor;
		this.init();
	}

	protected ReactUIComponent getTitleComponent(String aComponentId) {
		String aTitle = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), this.name, this.name);
		return ReactStage.getStage().getComponentProvider().buildTitle(aComponentId, aTitle);
	}

	/**
	 * A null key yields an Empty placeholder, so the image slot is always filled with some child.
	 */
	protected ReactUIComponent getImageComponent(String aComponentId) {
		if (this.key != null)
			return ReactStage.getStage().getImageProvider().buildImageComponent(aComponentId, this.key);
		else
			return new Empty(aComponentId);
	}

	public final void init() {
		ReactStage.getStage().getComponentProvider().addChild(this, this.getImageComponent("image"));
	}

	private void handleClick(Event e) throws Exception {
		e.preventDefault();
		// The processor fills this list; the components it adds are updated after it returns, in
		// the order they were added.
		ArrayList<ReactUIComponent> aDataToRefresh = new ArrayList<ReactUIComponent>();
		this.processor.onClick(aDataToRefresh);
		if (!Util.isCollectionEmptyOrNull(aDataToRefresh)) {
			for (ReactUIComponent aData : aDataToRefresh) {
				aData.autoUpdate();
			}

		}
	}

}
