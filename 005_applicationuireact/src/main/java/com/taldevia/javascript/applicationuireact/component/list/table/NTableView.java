/*
 * Renders a paged data table as a React panel. The constructor reads the "dataprovider", "columns"
 * and "nbitemsperpage" props into an NTable, and the paging accessors pass straight through to
 * that table. init turns the table's rows into a Table component: the first row becomes the header
 * and each later row becomes a content row. The result is stored under the "table" key, replacing
 * any earlier one.
 */
package com.taldevia.javascript.applicationuireact.component.list.table;

import com.taldevia.javascript.applicationui.component.list.IList;
import com.taldevia.javascript.applicationui.component.list.UIDataProvider;
import com.taldevia.javascript.applicationui.component.list.table.TableCell;
import com.taldevia.javascript.applicationui.component.list.table.TableRow;
import com.taldevia.javascript.applicationuireact.component.list.table.column.NTableColumn;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.html.Table;
import com.taldevia.javascript.jsx.html.Td;
import com.taldevia.javascript.jsx.html.Tr;

import java.util.List;

public class NTableView<DATA> extends ReactPanel implements IList {

  private final NTable<DATA> table;

  public NTableView(def.js.Object aProps) throws Exception {
    super(aProps);
    // nbitemsperpage is unboxed with intValue, so the prop must be present and hold an Integer.
    this.table = new NTable<DATA>((UIDataProvider<DATA>)aProps.$get("dataprovider"), (java.util.List<NTableColumn<DATA>>)aProps.$get("columns"), ((Integer)aProps.$get("nbitemsperpage")).intValue());
  }

  public NTable<DATA> getTable() {
    return this.table;
  }

  public long getCurrentPage() {
    return this.getTable().getCurrentPage();
  }

  public void setCurrentPage(long currentPage) {
    this.getTable().setCurrentPage(currentPage);
  }

  public long getRowCount() {
    return this.getTable().getRowCount();
  }

  public long getItemsPerPage() {
    return this.getTable().getItemsPerPage();
  }

  public void setItemsPerPage(long aValue) {
    this.getTable().setItemsPerPage(aValue);
  }

  public void init() throws Exception {
    Table aTable = new Table();
    aTable.addAttribute("id", "table");
    List<TableRow<ReactUIComponent, DATA>> aRowList = this.table.getRows();
    Tr aHeaderRow = aTable.createRow();
    // Row 0 supplies the header, so getRows must return at least one row or get(0) throws
    // IndexOutOfBoundsException. Header cells get no id attribute, unlike content cells.
    for (TableCell<ReactUIComponent, DATA> aCell : aRowList.get(0).getCells()) {
      Td aHeaderCell = aHeaderRow.createCell();
      aHeaderCell.addChildUIComponent((ReactUIComponent) aCell.buildComponent("cell"));
    }
    // subList(1, size) skips the header row. With only a header row it is empty and the table has
    // no content rows.
    for (TableRow<ReactUIComponent, DATA> aRow : aRowList.subList(1, aRowList.size())) {
      Tr aContentRow = aTable.createRow();
      aContentRow.addAttribute("id", "tablerow");
      for (TableCell<ReactUIComponent, DATA> aCell : aRow.getCells()) {
        Td aContentCell = aContentRow.createCell();
        aContentCell.addAttribute("id", "tablecell");
        aContentCell.addChildUIComponent((ReactUIComponent) aCell.buildComponent("cell"));
      }

    }
    // addOrReplace under one fixed key means calling init again swaps in a fresh table instead of
    // appending a second one.
    this.addOrReplace("table", aTable);

  }

}
