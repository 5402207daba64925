/*
 * Panel holding the "<<" link that jumps the shared PageNavigator to the first page. The click
 * handler compares the list component's current page with 0. When they differ, it sets page 0,
 * rebuilds the navigator and adds it to the refresh list. Nothing is built in init; the
 * constructor adds the link as the only child.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.navigation;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.link.PaginationLink;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IListComponent;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class PageNavigationFirstLink extends ReactPanel {

	private final PageNavigator pageNavigator;

	private final PaginationLink link;

	public PageNavigationFirstLink(final String aComponentId, final PageNavigator aPageNavigator) {
		super(aComponentId);
		pageNavigator = aPageNavigator;
		link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", "<<",
				false,
				new ReactClickProcessor() {

					@Override
					public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
						// Already on page 0, the click is a no-op, so nothing is rebuilt or
						// refreshed.
						if (getListComponent().getCurrentPage() != 0) {
							pageNavigator.setCurrentPage(0);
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
