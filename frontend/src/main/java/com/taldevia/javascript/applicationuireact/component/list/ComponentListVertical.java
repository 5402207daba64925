/*
 * Lays the children out top to bottom: initPrivate clears the panel markup, then builds a table
 * with one single-cell row per child, so an empty list gives an empty table.
 */
package com.taldevia.javascript.applicationuireact.component.list;

import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.html.Table;
import com.taldevia.javascript.jsx.html.Tr;

public class ComponentListVertical extends ComponentList {
	public ComponentListVertical(final String aComponentId) {
		super(aComponentId);
	}

	@Override
	protected void initPrivate() {
		getMarkup().clear();
		final Table aTable = new Table();
		for (final ReactUIComponent aChild : getComponentList()) {
			final Tr aRow = aTable.createRow();
			aRow.createCell().addChildJSXElement(aChild.getMarkup());
		}
		getMarkup().addChildJSXElement(aTable);
	}
}
