package com.taldevia.javascript.applicationmodeldescriptor.model;

/** Contains the properties of the model.
 */
public interface IDescriptorModelProperties
{
    public void export(def.js.Object aJson);
}
