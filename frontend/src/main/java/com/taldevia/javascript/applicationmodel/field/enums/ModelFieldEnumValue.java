/*
 * Holds one named value of an enumeration field together with the colour shown for it; both are
 * fixed at construction.
 */
package com.taldevia.javascript.applicationmodel.field.enums;

import com.taldevia.javascript.datatype.color.Color;

public class ModelFieldEnumValue {

    private final String name;

    private final Color color;

    public ModelFieldEnumValue(final String aName, final Color aColor) {
        this.name = aName;
        this.color = aColor;
    }

    public String getName() {
        return name;
    }

    public Color getColor() {
        return color;
    }

}
