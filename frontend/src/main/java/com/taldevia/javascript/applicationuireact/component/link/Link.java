/*
 * Clickable panel that shows a title. A click cancels the browser's default action and lets the
 * given ReactClickProcessor do its work and collect components to refresh. It then calls
 * autoUpdate on each collected component.
 */
package com.taldevia.javascript.applicationuireact.component.link;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import def.dom.Event;

import java.util.ArrayList;

public class Link extends ReactPanel {
	private final String title;
	private final ReactClickProcessor processor;
	
	public Link(String aComponentId,String aTitle,ReactClickProcessor aProcessor) {
		super(aComponentId);
		this.processor = aProcessor;		
		this.title = aTitle;
		setClickHandler(this::handleClick);
		this.init();
	}

	/**
	 * Protected so subclasses can supply a different title component; init uses it for the "title"
	 * child.
	 */
	protected ReactUIComponent getTitleComponent(String aComponentId) {
		return ReactStage.getStage().getComponentProvider().buildTitle(aComponentId,this.title);
	}

	@Override
	public void init() {
		ReactStage.getStage().getComponentProvider().addChild(this,this.getTitleComponent("title"));
	}	

	private void handleClick(Event e) throws Exception {
		e.preventDefault();

		// The processor fills this list; an empty list means nothing is refreshed.
		ArrayList<ReactUIComponent> aDataToRefresh = new ArrayList<>();
		this.processor.onClick(aDataToRefresh);
		
		if (!Util.isCollectionEmptyOrNull(aDataToRefresh)) {
			for(ReactUIComponent aData: aDataToRefresh) {
				aData.autoUpdate();
			}
		}
	}
}
