/*
 * A table cell element with tag td and no behaviour of its own.
 */
package com.taldevia.javascript.jsx.html;

import com.taldevia.javascript.jsx.JSXElement;

public class Td extends JSXElement
{
    public Td()
    {
        super("td");
    }
}
