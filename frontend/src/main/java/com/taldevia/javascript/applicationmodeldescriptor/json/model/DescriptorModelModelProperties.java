/*
 * Holds the model's "model-properties" JSON object, as passed in by
 * DescriptorModel.getModelProperties, and hands that same stored object back from getJson.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.model;

import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelModelProperties;

/** Contains the model properties.
 */
public class DescriptorModelModelProperties implements IDescriptorModelModelProperties
{
  private final def.js.Object json;

  public DescriptorModelModelProperties(def.js.Object json) {
    this.json = json;
  }

  public def.js.Object getJson() {
    return json;
  }

  public void export(def.js.Object aJson) {

  }

}
