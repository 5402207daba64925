/*
 * Panel holding the "<" pagination link that moves the shared PageNavigator back one page. The
 * click handler reads the current page from the navigator's list component and stores the lower
 * index through setCurrentPage. It then rebuilds the navigator with init and adds it to the
 * refresh list so it is redrawn. init is empty, and all wiring happens in the constructor.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.navigation;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.link.PaginationLink;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IListComponent;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class PageNavigationDecrementLink extends ReactPanel {

	private final PageNavigator pageNavigator;

	private final PaginationLink link;

	public PageNavigationDecrementLink(final String aComponentId,
			final PageNavigator aPageNavigator) {
		super(aComponentId);
		pageNavigator = aPageNavigator;
		link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", "<", false,
				new ReactClickProcessor() {

					@Override
					public void onClick(final ArrayList<ReactUIComponent> aRefresh)
							throws Exception {
						// On the first page (index 0) the click does nothing; from page 3 it goes
						// to page 2.
						if (getListComponent().getCurrentPage() > 0) {
							pageNavigator
									.setCurrentPage(getListComponent()
											.getCurrentPage() - 1);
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
