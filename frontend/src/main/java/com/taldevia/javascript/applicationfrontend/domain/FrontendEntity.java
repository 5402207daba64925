/*
 * Wraps a JSON object of the form {entity: name, data: {...}} so the UI layer can handle it as an
 * entity. Field values live in the "data" object and are read through FrontendEntityData, and the
 * stored entity name links the object back to its descriptor in the front-end model. Subclasses
 * keep the same JSON layout and override copy so that a copy keeps their own type.
 */
package com.taldevia.javascript.applicationfrontend.domain;

import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationui.entity.UIEntity;
import com.taldevia.javascript.datatype.util.json.JSONWrapper;
import com.taldevia.javascript.util.Util;

import def.js.Array;
import def.js.JSON;

public class FrontendEntity extends JSONWrapper implements UIEntity {

    public FrontendEntity(String anEntityName) {
        setString("entity", anEntityName);
        setObject("data");
    }

    public FrontendEntity(def.js.Object aJSON) {
        super(aJSON);
    }

    @Override
    public FrontendEntity copy() {
        // Makes a deep copy by a JSON round trip, so the copy shares no nested objects with this
        // one; values that JSON cannot hold, such as functions or undefined, are dropped.
        return new FrontendEntity(new def.js.Object(JSON.parse(JSON.stringify(getJson()))));
    }

    public FrontEndModelEntity getDescriptor() throws Exception {
        // The descriptor is looked up in the model singleton on each call, using the stored entity
        // name.
        return FrontEndModel.getInstance().getEntity(getEntityName());
    }

    @Override
    public String getEntityName() {
        return getString("entity");
    }

    public FrontendEntityData getData() {
        // Builds a new data wrapper on each call around the object stored under "data".
        return new FrontendEntityData(getObject("data"));
    }

    @Override
    public Integer getEntityId() {
        return getData().getId();
    }

    /**
     * Returns null, not an empty array, when there are no wrappers; otherwise each element becomes
     * a new FrontendEntity in the same order, so three JSON items give three entities.
     */
    public static FrontendEntity[] getEntityArray(Array<? extends def.js.Object> anArray) {
        JSONWrapper[] aWrappers = JSONWrapper.getWrapperArray(anArray);
        if (!Util.isEmptyOrNull(aWrappers)) {
            FrontendEntity[] aDatas = new FrontendEntity[aWrappers.length];
            for (int i = 0; i <= aWrappers.length - 1; i++) {
                JSONWrapper aWrapper = aWrappers[i];
                aDatas[i] = new FrontendEntity(aWrapper.getJson());
            }
            return aDatas;
        }
        return null;
    }

}
