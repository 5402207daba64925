package com.taldevia.javascript.applicationmodel.field;

/**
 * Access flags of a field; like the descriptor's, visible and editable default to true.
 */
public class ModelFieldRightProperties {

    private boolean visible = true;

    private boolean editable = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

}
