package com.taldevia.javascript.applicationmodeldescriptor.model;

/** Contains the model properties.
 */
public interface IDescriptorModelModelProperties
{
    public void export(def.js.Object aJson);
}
