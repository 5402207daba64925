/*
 * Renders the "<<" pagination link that jumps a list to its first page. The current page is read
 * from the navigator's list component and set through the navigator. The navigator is then
 * re-initialised and added to aRefresh.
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
    this.pageNavigator = aPageNavigator;
    this.link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", "<<", false, new ReactClickProcessor() {

      @Override
      public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // If the list is already on page 0, the click does nothing and nothing is queued for
        // refresh. From page 4 it sets page 0, rebuilds the navigator and adds it to aRefresh.
        if (getListComponent().getCurrentPage() != 0) {
          pageNavigator.setCurrentPage(0);
          pageNavigator.init();
          aRefresh.add(pageNavigator);
        }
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
