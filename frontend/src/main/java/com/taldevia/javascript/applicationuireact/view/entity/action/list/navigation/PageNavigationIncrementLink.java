/*
 * Renders the ">" pagination link that moves a list forward one page. The page count comes from
 * PaginatorUtil.getNumberOfPage for the navigator's list component. A move sets the page through
 * the navigator, re-initialises it and adds it to aRefresh.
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

  public PageNavigationIncrementLink(final String aComponentId, final PageNavigator aPageNavigator) {
    super(aComponentId);
    this.pageNavigator = aPageNavigator;
    this.link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", ">", false, new ReactClickProcessor() {

      @Override
      public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // Pages run from 0 to count minus 1. With 5 pages, page 4 is the last and the click does
        // nothing, while page 2 moves to 3. With a count of 0 the bound is -1, so no move happens
        // from page 0.
        if (getListComponent().getCurrentPage() < PaginatorUtil.getNumberOfPage(getListComponent()) - 1) {
          pageNavigator.setCurrentPage(getListComponent().getCurrentPage() + 1);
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
