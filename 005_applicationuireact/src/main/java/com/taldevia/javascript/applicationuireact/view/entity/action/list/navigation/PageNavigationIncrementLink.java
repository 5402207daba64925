/*
 * Panel holding the ">" link that advances the shared PageNavigator by one page. The page count
 * comes from PaginatorUtil for the navigator's list component at click time, so the bound follows
 * the list's current state. A valid click stores the next index, rebuilds the navigator and queues
 * it for refresh. init is empty.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.navigation;

import com.taldevia.javascript.applicationui.component.list.PaginatorUtil;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.link.PaginationLink;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IListComponent;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class PageNavigationIncrementLink extends ReactPanel {

	private final PageNavigator pageNavigator;

	private final PaginationLink link;

	public PageNavigationIncrementLink(final String aComponentId,
			final PageNavigator aPageNavigator) {
		super(aComponentId);
		pageNavigator = aPageNavigator;
		link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", ">",
				false, new ReactClickProcessor() {

					@Override
					public void onClick(ArrayList<ReactUIComponent> aRefresh)
							throws Exception {
						// Pages are zero-based: with 5 pages the last index is 4, so from 3 the
						// click goes to 4 and from 4 it does nothing.
						if (getListComponent().getCurrentPage() < PaginatorUtil
								.getNumberOfPage(getListComponent()) - 1) {
							pageNavigator.setCurrentPage(getListComponent()
									.getCurrentPage() + 1);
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
