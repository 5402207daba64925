/*
 * Wraps one model's JSON object and reads it on every call, with no caching. Name and package come
 * back as strings. Each properties section, and the entity list, is wrapped only when its key is
 * present and is null otherwise. Every wrapper returned gets the nested object itself, so all of
 * them read the same JSON held here.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.model;

import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntity;
import com.taldevia.javascript.applicationmodeldescriptor.json.entity.DescriptorModelEntity;
import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModel;
import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelDatabaseProperties;
import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelDisplayProperties;
import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelModelProperties;
import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelProperties;
import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModelRightProperties;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

import def.js.Array;

/** <p>Describes the properties of a model.</p>
 */
public class DescriptorModel implements IDescriptorModel
{
  /**
   * The model JSON as passed in; every getter reads from it at call time, so later changes to it
   * show up in later calls.
   */
  private final def.js.Object json;

  public DescriptorModel(def.js.Object json) {
    this.json = json;
  }

  public def.js.Object getJson() {
    return json;
  }

    public String getName() {
        return JSONToDataTypeUtil.getString(json, "name");
    }

    public String getPackage() {
        return JSONToDataTypeUtil.getString(json, "package");
    }

    /**
     * hasOwnProperty sees only keys set on the object itself, not inherited ones. A new wrapper is
     * built on every call, so two calls give distinct objects over the same nested JSON.
     */
    public IDescriptorModelProperties getProperties() {
        if (json.hasOwnProperty("properties")) {
            def.js.Object anObject = (def.js.Object) json.$get("properties");
            return new DescriptorModelProperties(anObject);
        }
        return null;
    }

    public IDescriptorModelModelProperties getModelProperties() {
        if (json.hasOwnProperty("model-properties")) {
            def.js.Object anObject = (def.js.Object) json.$get("model-properties");
            return new DescriptorModelModelProperties(anObject);
        }
        return null;
    }

    public IDescriptorModelDatabaseProperties getDatabaseProperties() {
        if (json.hasOwnProperty("database-properties")) {
            def.js.Object anObject = (def.js.Object) json.$get("database-properties");
            return new DescriptorModelDatabaseProperties(anObject);
        }
        return null;
    }

    public IDescriptorModelRightProperties getRightProperties() {
        if (json.hasOwnProperty("right-properties")) {
            def.js.Object anObject = (def.js.Object) json.$get("right-properties");
            return new DescriptorModelRightProperties(anObject);
        }
        return null;
    }

    public IDescriptorModelDisplayProperties getDisplayProperties() {
        if (json.hasOwnProperty("display-properties")) {
            def.js.Object anObject = (def.js.Object) json.$get("display-properties");
            return new DescriptorModelDisplayProperties(anObject);
        }
        return null;
    }

    /**
     * Wraps each element of "entities" in order. For an array of three objects the loop runs i =
     * 0, 1, 2 and fills a three-slot array. An empty array gives an empty Java array, and a
     * missing key gives null, so callers must tell the two apart.
     */
    public IDescriptorModelEntity[] getEntities() {
        if (json.hasOwnProperty("entities")) {
            Array<? extends def.js.Object> anArray = (Array<? extends def.js.Object>) json.$get("entities");
            DescriptorModelEntity[] aValues = new DescriptorModelEntity[anArray.length];
            for (int i = 0; i <= anArray.length - 1; i ++) {
                def.js.Object anObject = (def.js.Object) anArray.$get(i);
                aValues[i] = new DescriptorModelEntity(anObject);
            }
            return aValues;
        }
        return null;
    }
}
