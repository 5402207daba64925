/*
 * Immutable pair of an enumeration value name and its color text, both set once by the constructor
 * and only read afterwards.
 */
package com.taldevia.javascript.applicationmodeldescriptor.field.enums;

public class FieldEnumValue
{
    private final String name;

    /**
     * Held as a plain String, not parsed, unlike the Color returned by the enumeration value
     * interface.
     */
    private final String color;

    public FieldEnumValue(final String aName,
                          final String aColor)
    {
        this.name = aName;
        this.color = aColor;
    }

    public String getName()
    {
        return this.name;
    }

    public String getColor()
    {
        return this.color;
    }
}
