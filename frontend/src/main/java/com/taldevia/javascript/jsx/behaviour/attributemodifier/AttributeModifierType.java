/*
 * Selects whether AttributeModifier overwrites an attribute value or appends to it.
 */
package com.taldevia.javascript.jsx.behaviour.attributemodifier;

public enum AttributeModifierType
{
    REPLACE,
    APPEND;
}
