/*
 * A table column that builds its header component from an id, and a content component from an id
 * and one data value.
 */
package com.taldevia.javascript.applicationui.component.list.table.column;

import java.io.Serializable;

public interface UITableColumn<COMPONENT, DATA> extends Serializable {

	COMPONENT buildHeader(String id);

	COMPONENT buildContent(String id, DATA data) throws Exception;

}
