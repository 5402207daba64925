/*
 * Header cell that carries no row data; buildComponent asks its column for the header component
 * and, unlike the base, declares no checked exception.
 */
package com.taldevia.javascript.applicationui.component.list.table;

import com.taldevia.javascript.applicationui.component.list.table.column.UITableColumn;

public class TableHeaderCell<COMPONENT, DATA> extends TableCell<COMPONENT, DATA> {

    private static final long serialVersionUID = 1L;

    public TableHeaderCell(UITableColumn<COMPONENT, DATA> aColumn) {
        super(aColumn);
    }

    @Override
    public COMPONENT buildComponent(String aComponentId) {
        return getColumn().buildHeader(aComponentId);
    }
}
