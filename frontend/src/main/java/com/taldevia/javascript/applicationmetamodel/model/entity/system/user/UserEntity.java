/*
 * Names of the user system entity, its eight field names gathered in FIELDS, and the owner foreign
 * field name.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.user;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.SystemEntity;

public class UserEntity extends SystemEntity {

    /**
     * Kept out of FIELDS, which lists only the fields declared below ENTITY.
     */
    public final static String FOREIGN_FIELD_OWNER = "owner";

    public static final String ENTITY = "user";
    public static final String FIELD_LOGIN = "login";
    public static final String FIELD_PASSWORD = "password";
    public static final String FIELD_USERSTATUS = "userStatus";
    public static final String FIELD_PASSWORDSTATUS = "passwordStatus";
    public static final String FIELD_FIRSTNAME = "firstName";
    public static final String FIELD_LASTNAME = "lastName";
    public static final String FIELD_LANGUAGE = "language";
    public static final String FIELD_ROLES = "roles";

    /**
     * Holds the eight field names in declaration order; a field constant added above stays out of
     * it unless appended here.
     */
    public static final String[] FIELDS = { FIELD_LOGIN, FIELD_PASSWORD, FIELD_USERSTATUS, FIELD_PASSWORDSTATUS,
            FIELD_FIRSTNAME, FIELD_LASTNAME, FIELD_LANGUAGE, FIELD_ROLES };

}
