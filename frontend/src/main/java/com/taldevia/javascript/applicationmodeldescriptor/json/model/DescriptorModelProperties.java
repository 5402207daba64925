/*
 * Holds the model's "properties" JSON object, as passed in by DescriptorModel.getProperties, and
 * hands that same stored object back from getJson.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.model;

import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelProperties;

/** Contains the model properties.
 */
public class DescriptorModelProperties implements IDescriptorModelProperties
{
  private final def.js.Object json;

  public DescriptorModelProperties(def.js.Object json) {
    this.json = json;
  }

  public def.js.Object getJson() {
    return json;
  }

  public void export(def.js.Object aJson) {

  }
}
