package com.taldevia.javascript.applicationmodeldescriptor.model;

/** Contains the model's right properties.
 */
public interface IDescriptorModelRightProperties
{
    public void export(def.js.Object aJson);
}
