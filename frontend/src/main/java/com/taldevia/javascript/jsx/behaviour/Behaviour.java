/*
 * An operation that is run on a JSXElement, such as AttributeModifier changing attributes.
 */
package com.taldevia.javascript.jsx.behaviour;

import com.taldevia.javascript.jsx.JSXElement;

public interface Behaviour
{
    public void process(JSXElement anElement);
}
