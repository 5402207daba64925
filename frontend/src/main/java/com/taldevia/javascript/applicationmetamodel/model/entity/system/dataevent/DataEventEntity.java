/*
 * Names of the dataEvent system entity and its fields, with FIELDS gathering all five field names
 * in one array.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.dataevent;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.SystemEntity;

public class DataEventEntity extends SystemEntity {
    public static final String ENTITY = "dataEvent";
    public static final String FIELD_DATANAME = "dataName";
    public static final String FIELD_DATAID = "dataId";
    public static final String FIELD_KEY = "key";
    public static final String FIELD_TIME = "time";
    public static final String FIELD_TYPE = "type";
    /**
     * Order follows the declarations above; a new field constant must also be added here to appear
     * in FIELDS.
     */
    public static final String[] FIELDS = {FIELD_DATANAME,FIELD_DATAID,FIELD_KEY,FIELD_TIME,FIELD_TYPE};
}
