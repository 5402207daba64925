/*
 * Renders one numbered pagination link for a fixed zero-based page index. Clicking it sets that
 * page on the navigator, re-initialises the navigator and adds it to aRefresh. It does nothing
 * when that page is already current.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.navigation;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IListComponent;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class PageNavigationLink extends ReactPanel {

  private final PageNavigator pageNavigator;

  /**
   * Zero-based page index that this link selects.
   */
  private final int pageNumber;

  private final ReactUIComponent link;

  public PageNavigationLink(final String aComponentId, final PageNavigator aPageNavigator, final int aPageNumber) {
    super(aComponentId);
    this.pageNavigator = aPageNavigator;
    this.pageNumber = aPageNumber;
    // The shown text is one-based, so page 0 shows "1". The boolean marks the link whose page was
    // current when it was built; it is not updated afterwards.
    this.link = ReactStage.getStage().getComponentProvider().buildPaginationLink("link", String.valueOf(aPageNumber + 1),
        this.pageNumber == getListComponent().getCurrentPage(), new ReactClickProcessor() {

          @Override
          public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
            // Clicking the page that is already current changes nothing and queues no refresh.
            if (PageNavigationLink.this.pageNumber != getListComponent().getCurrentPage()) {
              pageNavigator.setCurrentPage(PageNavigationLink.this.pageNumber);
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
