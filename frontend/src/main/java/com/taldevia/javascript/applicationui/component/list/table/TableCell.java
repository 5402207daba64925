/*
 * Base cell of a table row, bound to one UITableColumn. Subclasses decide whether buildComponent
 * asks that column for a header or for content, given a component id.
 */
package com.taldevia.javascript.applicationui.component.list.table;

import com.taldevia.javascript.applicationui.component.list.table.column.UITableColumn;

import java.io.Serializable;

public abstract class TableCell<COMPONENT, DATA> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final UITableColumn<COMPONENT, DATA> column;

    public TableCell(UITableColumn<COMPONENT, DATA> aColumn) {
        column = aColumn;
    }

    public UITableColumn<COMPONENT, DATA> getColumn() {
        return column;
    }

    public abstract COMPONENT buildComponent(String aComponentId)
            throws Exception;
}
