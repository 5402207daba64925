/*
 * Renders a pagination entry as a panel whose single child is a title built by the stage's
 * component provider, with a click processor kept alongside. Unlike Link, its constructor calls
 * init itself, so the title child exists as soon as the object is built.
 */
package com.taldevia.javascript.applicationuireact.component.link;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import def.dom.Event;

import java.util.ArrayList;

public class PaginationLink extends ReactPanel {
	private final String title;
	private final ReactClickProcessor processor;

	public PaginationLink(
			final String aComponentId,
			final String aTitle,
			final ReactClickProcessor aProcessor) {
		super(aComponentId);
		processor = aProcessor;
		title = aTitle;
		// init runs last because getTitleComponent reads title; a subclass overriding
		// getTitleComponent is called here before its own constructor body has run.
		init();
	}

	protected ReactUIComponent getTitleComponent(final String aComponentId) {
		return ReactStage.getStage().getComponentProvider().buildTitle(aComponentId, title);
	}

	@Override
	public void init() {
		ReactStage.getStage().getComponentProvider().addChild(this, getTitleComponent("title"));
	}

	private void handleClick(final Event e) throws Exception {
		e.preventDefault();
		final ArrayList<ReactUIComponent> aDataToRefresh = new ArrayList<>();
		processor.onClick(aDataToRefresh);
		if (!Util.isCollectionEmptyOrNull(aDataToRefresh)) {
			for (final ReactUIComponent aData : aDataToRefresh) {
				aData.autoUpdate();
			}
		}
	}
}
