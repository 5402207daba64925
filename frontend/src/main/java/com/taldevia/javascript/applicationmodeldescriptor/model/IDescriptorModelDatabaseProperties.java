/*
 * Database section of a model descriptor, which can export into a JSON object.
 */
package com.taldevia.javascript.applicationmodeldescriptor.model;

public interface IDescriptorModelDatabaseProperties
{
    public void export(def.js.Object aJson);
}
