package com.taldevia.javascript.applicationmodeldescriptor.entity;

/**
 * Interface for entity right json descriptor
 */
public interface IDescriptorModelEntityRightProperties {

}
