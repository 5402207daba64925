/*
 * Body cell that keeps one row's data value next to its column, and builds its component by
 * passing both the id and that value to the column's buildContent.
 */
package com.taldevia.javascript.applicationui.component.list.table;

import com.taldevia.javascript.applicationui.component.list.table.column.UITableColumn;

public class TableContentCell<COMPONENT, DATA> extends TableCell<COMPONENT, DATA> {

    private static final long serialVersionUID = 1L;

    private final DATA data;

    public TableContentCell(UITableColumn<COMPONENT, DATA> aColumn, DATA aData) {
        super(aColumn);
        data = aData;
    }

    public DATA getData() {
        return data;
    }

    @Override
    public COMPONENT buildComponent(String aComponentId)
            throws Exception {
        return getColumn().buildContent(aComponentId, data);
    }
}
