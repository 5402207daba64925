/*
 * Renders a pagination link that calls the navigator's setDeployed, rebuilds the navigator and
 * adds it to aRefresh. The label shows "-" when the navigator reports it is deployed and "+"
 * otherwise.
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

  public PageNavigationDeployLink(final String aComponentId, final PageNavigator aPageNavigator) {
    super(aComponentId);
    this.pageNavigator = aPageNavigator;
    // The label is read from isDeployed only once, here, when the link is built.
    this.link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", this.pageNavigator.isDeployed() ? "-" : "+",
        false, new ReactClickProcessor() {

          @Override
          public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
            // There is no guard, so every click calls setDeployed, then init, and queues the
            // navigator for refresh.
            pageNavigator.setDeployed();
            pageNavigator.init();
            aRefresh.add(pageNavigator);
          }
        });
    ReactStage.getStage().getComponentProvider().addChild(this, this.link);
  }

  private IListComponent getListComponent() {
    return this.pageNavigator.getListComponent();
  }

  @Override
  public void init() throws Exception {
    // nothing
  }

}
