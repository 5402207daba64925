/*
 * Names of the userConnection system entity and its user and token fields, collected in FIELDS.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.userconnection;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.SystemEntity;

public class UserConnectionEntity extends SystemEntity {
    public static final String ENTITY = "userConnection";
    public static final String FIELD_USER = "user";
    public static final String FIELD_TOKEN = "token";
    /**
     * Keeps the two field names in declaration order.
     */
    public static final String[] FIELDS = {FIELD_USER,FIELD_TOKEN};
}
