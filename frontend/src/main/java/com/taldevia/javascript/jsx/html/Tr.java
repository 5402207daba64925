/*
 * A table row element that creates td cells as its children.
 */
package com.taldevia.javascript.jsx.html;

import com.taldevia.javascript.jsx.JSXElement;

public class Tr extends JSXElement
{
    public Tr()
    {
        super("tr");
    }

    public Td createCell()
    {
        Td aCell = new Td();
        this.addChildJSXElement(aCell);
        // The cell is attached before the caller fills it.
        return aCell;
    }
}
