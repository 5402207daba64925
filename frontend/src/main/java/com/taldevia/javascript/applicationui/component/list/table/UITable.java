/*
 * Paged table model that serves as the IList for its own Paginator. It reads the row count from
 * the UIDataProvider and keeps the page size and the 0-based current page itself. getRows turns
 * the columns and the current page's data into a header row followed by one content row per data
 * item, and rebuilds them on every call, so a page set with setCurrentPage shows on the next call.
 */
package com.taldevia.javascript.applicationui.component.list.table;

import com.taldevia.javascript.applicationui.component.list.IList;
import com.taldevia.javascript.applicationui.component.list.Paginator;
import com.taldevia.javascript.applicationui.component.list.UIDataProvider;
import com.taldevia.javascript.applicationui.component.list.table.column.UITableColumn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UITable<COMPONENT, DATA> implements Serializable, IList {

    private static final long serialVersionUID = 1L;

    private final UIDataProvider<DATA> dataProvider;

    private final Paginator paginator;

    private long itemsPerPage = 0;

    /**
     * 0-based; page 0 covers rows 1 to itemsPerPage.
     */
    private long currentPage = 0;

    private final List<UITableColumn<COMPONENT, DATA>> columns = new ArrayList<>();

    public UITable(UIDataProvider<DATA> aDataProvider) {
        dataProvider = aDataProvider;

        // With this constructor every row fits on one page. If the provider reports 0 rows, items
        // per page is kept at 1 so getNumberOfPage does not divide by zero.
        itemsPerPage = Math.max(1, dataProvider.getFullSize());
        paginator = new Paginator(this);
    }

    /**
     * The page size comes from the caller, and the columns are copied into the table's own list in
     * the given order.
     */
    public UITable(UIDataProvider<DATA> aDataProvider,
            List<? extends UITableColumn<COMPONENT, DATA>> aColumns,
            int anItemsPerPage) {
        dataProvider = aDataProvider;

        itemsPerPage = anItemsPerPage;

        paginator = new Paginator(this);

        for (UITableColumn<COMPONENT, DATA> aColumn : aColumns) {
            columns.add(aColumn);
        }
    }

    public UIDataProvider<DATA> getDataProvider() {
        return dataProvider;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    @Override
    public long getRowCount() {
        // The provider is asked on each call, so the count follows the data, while the one-page
        // constructor's page size stays as computed at construction.
        return dataProvider.getFullSize();
    }

    @Override
    public long getCurrentPage() {
        return currentPage;
    }

    @Override
    public void setCurrentPage(long aCurrentPage) {
        currentPage = aCurrentPage;
    }

    @Override
    public long getItemsPerPage() {
        return itemsPerPage;
    }

    @Override
    public void setItemsPerPage(long aItemsPerPage) {
        itemsPerPage = aItemsPerPage;
    }

    public List<? extends UITableColumn<COMPONENT, DATA>> getColumns() {
        return columns;
    }

    /**
     * Protected, so subclasses can add columns after construction, as is needed with the one-page
     * constructor, which takes no columns.
     */
    protected void addColumn(UITableColumn<COMPONENT, DATA> aColumn) {
        columns.add(aColumn);
    }

    /**
     * Cells hold only a column and data; components are built later by calling buildComponent on
     * each cell.
     */
    public List<TableRow<COMPONENT, DATA>> getRows() {
        List<TableRow<COMPONENT, DATA>> aRows = new ArrayList<>();

        {
            List<TableHeaderCell<COMPONENT, DATA>> aHeaderRow
                    = new ArrayList<>();
            for (UITableColumn<COMPONENT, DATA> aColumn : columns) {
                aHeaderRow.add(new TableHeaderCell<>(aColumn));
            }
            aRows.add(new TableHeaderRow<>(aHeaderRow));
        }
        {
            // Passes the 0-based index of the page's first row and the 1-based number of its last
            // row: with 25 rows, 10 per page and page 1, the call is getData(10, 20).
            for (DATA aData : dataProvider.getData(paginator.getStart() - 1,
                    paginator.getEnd())) {
                List<TableContentCell<COMPONENT, DATA>> aContentRow
                        = new ArrayList<>();

                for (UITableColumn<COMPONENT, DATA> aColumn : columns) {
                    aContentRow.add(new TableContentCell<>(aColumn, aData));
                }
                aRows.add(new TableContentRow<>(aContentRow));
            }
        }
        return aRows;
    }
}
