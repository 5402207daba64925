package com.taldevia.javascript.applicationmodeldescriptor.entity;

/**
 * Interface for entity database json descriptor
 */
public interface IDescriptorModelEntityDatabaseProperties {

}
