/*
 * Ordered list of cells forming one table row; it can only be created through subclasses because
 * the constructor is protected.
 */
package com.taldevia.javascript.applicationui.component.list.table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableRow<COMPONENT, DATA> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<TableCell<COMPONENT, DATA>> cells = new ArrayList<>();

    protected TableRow(List<? extends TableCell<COMPONENT, DATA>> aCells) {
        // Copies the given cells, so later changes to the caller's list do not reach the row;
        // getCells returns the row's own list, not a copy.
        cells.addAll(aCells);
    }

    public List<TableCell<COMPONENT, DATA>> getCells() {
        return cells;
    }
}
