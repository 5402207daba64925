/*
 * Shows a paged table built from React props. The constructor builds an NTable from the
 * "dataprovider", "columns" and "nbitemsperpage" props, and every IList paging method passes
 * straight through to that table. init turns the table's rows into Table markup, with the first
 * row as header cells and each later row as a content row, and adds the result under "table".
 */
package com.taldevia.javascript.applicationuireact.component.list.table;

import com.taldevia.javascript.applicationui.component.list.IList;
import com.taldevia.javascript.applicationui.component.list.UIDataProvider;
import com.taldevia.javascript.applicationui.component.list.table.TableCell;
import com.taldevia.javascript.applicationui.component.list.table.TableRow;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.html.Table;
import com.taldevia.javascript.jsx.html.Td;
import com.taldevia.javascript.jsx.html.Tr;

import java.util.List;

public class NTableView<DATA> extends ReactPanel implements IList
{
  private final NTable<DATA> table;

  public NTableView(def.js.Object aProps) throws Exception
  {
    super(aProps);

    // The "nbitemsperpage" prop must be an Integer; if it is missing, the value is null and the
    // intValue call throws.
    table = new NTable<>((UIDataProvider) aProps.$get("dataprovider"), (List) aProps.$get("columns"), ((Integer) aProps.$get("nbitemsperpage")).intValue());
  }

  public NTable<DATA> getTable()
  {
    return table;
  }

  @Override
  public long getCurrentPage()
  {
    return getTable().getCurrentPage();
  }

  @Override
  public void setCurrentPage(long currentPage)
  {
    getTable().setCurrentPage(currentPage);
  }

  @Override
  public long getRowCount()
  {
    return getTable().getRowCount();
  }

  @Override
  public long getItemsPerPage()
  {
    return getTable().getItemsPerPage();
  }

  @Override
  public void setItemsPerPage(long aValue)
  {
    getTable().setItemsPerPage(aValue);
  }

  @Override
  public void init() throws Exception {
    Table aTable = new Table();
    aTable.addAttribute("id", "table");
    // At least one row is needed, because get(0) below reads the header row; with only that row,
    // the table shows headers and no content rows.
    List<TableRow<ReactUIComponent, DATA>> aRowList = table.getRows();
    // the first row holds the header cells
    Tr aHeaderRow = aTable.createRow();
    for (TableCell<ReactUIComponent, DATA> aCell : aRowList.get(0).getCells())
    {
      Td aHeaderCell = aHeaderRow.createCell();
      aHeaderCell.addChildUIComponent(aCell.buildComponent("cell"));
    }
    // subList(1, size) skips the header row already rendered, so for three rows it yields rows 1
    // and 2.
    for (TableRow<ReactUIComponent, DATA> aRow : aRowList.subList(1, aRowList.size()))
    {
      Tr aContentRow = aTable.createRow();
      aContentRow.addAttribute("id", "tablerow");
      for (TableCell<ReactUIComponent, DATA> aCell : aRow.getCells())
      {
        Td aContentCell = aContentRow.createCell();
        aContentCell.addAttribute("id", "tablecell");
        aContentCell.addChildUIComponent(aCell.buildComponent("cell"));
      }
    }

    addOrReplace("table", aTable);
  }
}
