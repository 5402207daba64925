/*
 * Renders the "<" pagination link that moves a list back one page. The current page is read from
 * the navigator's list component and written back through the navigator. The navigator is then
 * rebuilt and added to aRefresh.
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

  public PageNavigationDecrementLink(final String aComponentId, final PageNavigator aPageNavigator) {
    super(aComponentId);
    this.pageNavigator = aPageNavigator;
    this.link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", "<", false, new ReactClickProcessor() {

      @Override
      public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // Pages are zero-based, so the click does nothing on page 0. From page 3 it sets page 2,
        // re-runs pageNavigator.init and adds the navigator to aRefresh.
        if (getListComponent().getCurrentPage() > 0) {
          pageNavigator.setCurrentPage(getListComponent().getCurrentPage() - 1);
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

  /**
   * Everything is built in the constructor.
   */
  @Override
  public void init() throws Exception {
    // nothing
  }

}
