/*
 * Renders the ">>" pagination link that jumps a list to its last page. The last index is
 * PaginatorUtil.getNumberOfPage for the navigator's list component, minus 1. A jump sets that page
 * through the navigator, re-initialises it and adds it to aRefresh.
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

  public PageNavigationLastLink(final String aComponentId, final PageNavigator aPageNavigator) {
    super(aComponentId);
    this.pageNavigator = aPageNavigator;
    this.link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", ">>", false, new ReactClickProcessor() {

      @Override
      public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // With 5 pages the target is page 4. From page 1 the click sets page 4; on page 4 it does
        // nothing.
        if (getListComponent().getCurrentPage() != PaginatorUtil.getNumberOfPage(getListComponent()) - 1) {
          pageNavigator.setCurrentPage(PaginatorUtil.getNumberOfPage(getListComponent()) - 1);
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
