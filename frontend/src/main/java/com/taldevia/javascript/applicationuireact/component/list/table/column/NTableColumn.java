/*
 * Fixes the component type of UITableColumn to ReactUIComponent, so NTable can use these columns.
 */
package com.taldevia.javascript.applicationuireact.component.list.table.column;

import com.taldevia.javascript.applicationui.component.list.table.column.UITableColumn;
import com.taldevia.javascript.jsx.ReactUIComponent;

public interface NTableColumn<DATA> extends UITableColumn<ReactUIComponent, DATA> {

}
