/*
 * Panel holding the link that toggles the PageNavigator between paged mode and showing all rows at
 * once. The label is chosen at construction from the navigator's state: "-" when deployed and "+"
 * otherwise. A click flips the state through setDeployed, rebuilds the navigator and queues it for
 * refresh. init is empty.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.navigation;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.link.PaginationLink;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IListComponent;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class PageNavigationDeployLink extends ReactPanel {

	private final PageNavigator pageNavigator;
	
	private final PaginationLink link;

	public PageNavigationDeployLink(final String aComponentId,
			final PageNavigator aPageNavigator) {
		super(aComponentId);
		pageNavigator = aPageNavigator;
		link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link",
				pageNavigator.isDeployed() ? "-" : "+", false,
				new ReactClickProcessor() {
					@Override
					public void onClick(
							final ArrayList<ReactUIComponent> aRefresh)
							throws Exception {
						// setDeployed must run before init, because init chooses which links to
						// build from the deployed flag.
						pageNavigator.setDeployed();
						pageNavigator.init();
						aRefresh.add(pageNavigator);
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
