/*
 * A tbody element that creates rows and attaches them as its children.
 */
package com.taldevia.javascript.jsx.html;

import com.taldevia.javascript.jsx.JSXElement;

public class Tbody extends JSXElement
{
    public Tbody()
    {
        super("tbody");
    }

    public Tr createRow()
    {
        Tr aRow = new Tr();
        this.addChildJSXElement(aRow);
        // The row is returned so the caller can fill in its cells.
        return aRow;
    }
}
