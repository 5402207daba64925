/*
 * Contract for a list component that AbstractListPanel.createPageNavigator hands to a
 * PageNavigator: the parent panel, its React component, the row count, and a current page and page
 * size that can be read and set.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list;

import com.taldevia.javascript.applicationui.component.list.IList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;

public interface IListComponent extends IList {
    ReactPanel getParentPanel();

    ReactUIComponent getAsComponent();

    long getRowCount();

    long getCurrentPage();

    void setCurrentPage(long aCurrentPage);

    long getItemsPerPage();

    void setItemsPerPage(long aItemsPerPage);

}
