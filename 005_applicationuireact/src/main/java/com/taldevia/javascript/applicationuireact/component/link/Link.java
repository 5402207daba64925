/*
 * Renders a title as a panel's child and holds a click processor that can report components to
 * refresh. The title component comes from the stage's component provider through
 * getTitleComponent, which subclasses can override to change what is shown.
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

	public Link(
			final String aComponentId,
			final String aTitle,
			final ReactClickProcessor aProcessor) {
		super(aComponentId);
		processor = aProcessor;
		title = aTitle;
	}

	protected ReactUIComponent getTitleComponent(final String aComponentId) {
		return ReactStage.getStage().getComponentProvider().buildTitle(aComponentId, title);
	}

	/**
	 * The constructor does not call init, so the title child is added only when init runs.
	 */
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
