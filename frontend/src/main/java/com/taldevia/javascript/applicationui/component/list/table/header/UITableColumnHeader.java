/*
 * Builds the header component of a table column under the given id.
 */
package com.taldevia.javascript.applicationui.component.list.table.header;

import java.io.Serializable;

public interface UITableColumnHeader<COMPONENT> extends Serializable {

	COMPONENT buildComponent(String id);

}
