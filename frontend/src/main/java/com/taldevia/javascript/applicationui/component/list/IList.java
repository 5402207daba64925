/*
 * Paging state of a list: the total row count, the page size and the 0-based current page.
 */
package com.taldevia.javascript.applicationui.component.list;

public interface IList {

    long getRowCount();

    long getItemsPerPage();

    long getCurrentPage();

    void setCurrentPage(long aCurrentPage);

    void setItemsPerPage(long aItemsPerPage);
}
