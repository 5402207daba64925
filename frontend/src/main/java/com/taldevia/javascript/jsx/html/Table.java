/*
 * A table element that holds one tbody, which is created in its constructor.
 */
package com.taldevia.javascript.jsx.html;

import com.taldevia.javascript.jsx.JSXElement;

public class Table extends JSXElement
{
    private final Tbody tbody;

    public Table()
    {
        super("table");
        this.tbody = new Tbody();
        this.addChildJSXElement(tbody);
    }

    public Tr createRow()
    {
        // New rows go inside the tbody, not directly under the table.
        return tbody.createRow();
    }
}
