/*
 * Holds a field's display label as a plain mutable value, null until set.
 */
package com.taldevia.javascript.applicationmodel.field;

public class ModelFieldDisplayProperties {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
