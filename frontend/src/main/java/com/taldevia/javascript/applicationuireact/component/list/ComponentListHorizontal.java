/*
 * Lays the children out side by side: initPrivate clears the panel markup, then builds a one-row
 * table with one cell per child, in list order.
 */
package com.taldevia.javascript.applicationuireact.component.list;

import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.html.Table;
import com.taldevia.javascript.jsx.html.Tr;

public class ComponentListHorizontal extends ComponentList {
	public ComponentListHorizontal(final String aComponentId) {
		super(aComponentId);
	}

	@Override
	protected void initPrivate() {
		// Clearing first keeps repeated rebuilds from stacking tables.
		getMarkup().clear();
		final Table aTable = new Table();
		final Tr aRow = aTable.createRow();
		for (final ReactUIComponent aChild : getComponentList()) {
			aRow.createCell().addChildJSXElement(aChild.getMarkup());
		}
		getMarkup().addChildJSXElement(aTable);
	}
}
