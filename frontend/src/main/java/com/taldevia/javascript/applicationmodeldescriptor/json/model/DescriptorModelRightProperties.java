/*
 * Holds the model's "right-properties" JSON object, as passed in by
 * DescriptorModel.getRightProperties, and hands that same stored object back from getJson.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.model;

import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelRightProperties;

/** Contains the model's right properties.
 */
public class DescriptorModelRightProperties implements IDescriptorModelRightProperties
{
  private final def.js.Object json;

  public DescriptorModelRightProperties(def.js.Object json) {
    this.json = json;
  }

  public def.js.Object getJson() {
    return json;
  }

  public void export(def.js.Object aJson) {

  }
}
