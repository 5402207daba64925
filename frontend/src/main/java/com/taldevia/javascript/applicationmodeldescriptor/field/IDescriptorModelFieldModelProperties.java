/*
 * Generated and generic flags for a field, each offered as a default and as its own value.
 */
package com.taldevia.javascript.applicationmodeldescriptor.field;

/**
 * Interface for model properties descriptor
 */
public interface IDescriptorModelFieldModelProperties {

    public boolean getDefaultGenerated();

    public boolean getDefaultGeneric();

    public boolean isGenerated();

    public boolean isGeneric();

}
