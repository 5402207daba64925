package com.taldevia.javascript.applicationmodeldescriptor.field;

/**
 * Interface for properties descriptor
 */
public interface IDescriptorModelFieldProperties {

}
