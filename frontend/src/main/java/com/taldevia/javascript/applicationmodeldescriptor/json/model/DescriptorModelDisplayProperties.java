/*
 * Holds the model's "display-properties" JSON object, as passed in by
 * DescriptorModel.getDisplayProperties, and hands that same object back from getJson.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.model;

import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelDisplayProperties;

public class DescriptorModelDisplayProperties implements IDescriptorModelDisplayProperties
{
  private final def.js.Object json;

  public DescriptorModelDisplayProperties(def.js.Object json) {
    this.json = json;
  }

  public def.js.Object getJson() {
    return json;
  }

  public void export(def.js.Object aJson) {

  }

}
