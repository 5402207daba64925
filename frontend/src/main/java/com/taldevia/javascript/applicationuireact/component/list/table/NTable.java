/*
 * Specialises the generic UITable so its cells are ReactUIComponents. Both constructors hand their
 * arguments straight to the superclass.
 */
package com.taldevia.javascript.applicationuireact.component.list.table;

import com.taldevia.javascript.applicationui.component.list.UIDataProvider;
import com.taldevia.javascript.applicationui.component.list.table.UITable;
import com.taldevia.javascript.applicationuireact.component.list.table.column.NTableColumn;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.List;

public class NTable<DATA> extends UITable<ReactUIComponent, DATA> {

  private static final long serialVersionUID = 1L;

  public NTable(UIDataProvider<DATA> aDataProvider) {
    super(aDataProvider);
  }

  /**
   * NTableView uses this form, passing the columns and the page size taken from its props.
   */
  public NTable(UIDataProvider<DATA> aDataProvider, List<NTableColumn<DATA>> aColumnList, int anItemPerPage) {
    super(aDataProvider, aColumnList, anItemPerPage);
  }

}
