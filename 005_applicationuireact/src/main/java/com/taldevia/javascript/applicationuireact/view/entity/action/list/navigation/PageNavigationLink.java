/*
 * Panel holding one numbered link for a single page of the shared PageNavigator. The page index is
 * fixed at construction. The link is marked active when that index equals the list component's
 * current page at that moment. Clicking a different page sets it, rebuilds the navigator and
 * queues it for refresh.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.navigation;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IListComponent;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class PageNavigationLink extends ReactPanel {

	private final PageNavigator pageNavigator;

	private final int pageNumber;

	private final ReactUIComponent link;

	public PageNavigationLink(String aComponentId, PageNavigator aPageNavigator, int aPageNumber) {
		super(aComponentId);
		pageNavigator = aPageNavigator;
		pageNumber = aPageNumber;
		link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link",
				String.valueOf(aPageNumber + 1),
				pageNumber == getListComponent().getCurrentPage(),
				new ReactClickProcessor() {

					@Override
					public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
						// Clicking the page already shown does nothing.
						if (pageNumber != getListComponent()
								.getCurrentPage()) {
							pageNavigator.setCurrentPage(pageNumber);
							pageNavigator.init();
							aRefresh.add(pageNavigator);
						}
					}
				});
		ReactStage.getStage().getComponentProvider().addChild(this, link);
	}

	private IListComponent getListComponent() {
		return pageNavigator.getListComponent();
	}
	
	public void init() throws Exception {
	}
}
