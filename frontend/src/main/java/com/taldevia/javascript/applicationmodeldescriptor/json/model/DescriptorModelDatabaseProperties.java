/*
 * Holds the model's "database-properties" JSON object, as passed in by
 * DescriptorModel.getDatabaseProperties, and hands that same object back from getJson.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.model;

import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelDatabaseProperties;

public class DescriptorModelDatabaseProperties implements IDescriptorModelDatabaseProperties
{
  private final def.js.Object json;

  public DescriptorModelDatabaseProperties(def.js.Object json) {
    this.json = json;
  }

  public def.js.Object getJson() {
    return json;
  }

  public void export(def.js.Object aJson) {

  }

}
