/*
 * Visible and editable flags for a field, each offered as a default and as its own value.
 */
package com.taldevia.javascript.applicationmodeldescriptor.field;

/**
 * Interface for right properties descriptor
 */
public interface IDescriptorModelFieldRightProperties {
    public boolean getDefaultVisible();

    public boolean getDefaultEditable();

    public boolean isVisible();

    public boolean isEditable();
}
