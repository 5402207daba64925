/*
 * Header row type whose constructor accepts only TableHeaderCell lists; the base row stores them
 * as plain TableCells.
 */
package com.taldevia.javascript.applicationui.component.list.table;

import java.util.List;

public class TableHeaderRow<COMPONENT, DATA> extends TableRow<COMPONENT, DATA> {

    private static final long serialVersionUID = 1L;

    public TableHeaderRow(List<TableHeaderCell<COMPONENT, DATA>> aCells) {
        super(aCells);
    }
}
