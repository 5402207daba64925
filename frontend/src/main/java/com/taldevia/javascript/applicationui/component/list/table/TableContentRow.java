/*
 * Body row type whose cells are all TableContentCell, as the constructor's parameter type
 * requires.
 */
package com.taldevia.javascript.applicationui.component.list.table;

import java.util.List;

public class TableContentRow<COMPONENT, DATA> extends TableRow<COMPONENT, DATA> {

    private static final long serialVersionUID = 1L;

    public TableContentRow(List<TableContentCell<COMPONENT, DATA>> aCells) {
        super(aCells);
    }
}
