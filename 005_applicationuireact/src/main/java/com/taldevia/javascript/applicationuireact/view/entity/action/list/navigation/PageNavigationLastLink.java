/*
 * Panel holding the ">>" link that jumps the shared PageNavigator to its last page. At click time
 * it asks PaginatorUtil for the page count of the navigator's list component and targets the final
 * zero-based index. When the list is not already there, it sets that page, rebuilds the navigator
 * and queues it for refresh.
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

public class PageNavigationLastLink extends ReactPanel {

	private final PageNavigator pageNavigator;

	private final PaginationLink link;

	public PageNavigationLastLink(final String aComponentId,
			final PageNavigator aPageNavigator) {
		super(aComponentId);
		pageNavigator = aPageNavigator;
		link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", ">>",
				false, new ReactClickProcessor() {

					@Override
					public void onClick(ArrayList<ReactUIComponent> aRefresh)
							throws Exception {
						// With 5 pages the target is index 4; a click while on 4 does nothing,
						// which avoids a rebuild.
						if (getListComponent().getCurrentPage() != PaginatorUtil
								.getNumberOfPage(getListComponent()) - 1) {
							pageNavigator.setCurrentPage(PaginatorUtil.getNumberOfPage(getListComponent()) - 1);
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
