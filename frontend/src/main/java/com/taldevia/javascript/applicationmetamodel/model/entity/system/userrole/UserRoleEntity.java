/*
 * Names of the UserRole system entity and its single role field.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.userrole;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.SystemEntity;

public class UserRoleEntity extends SystemEntity {

    /**
     * Capitalised, unlike the other entity name constants; callers get this exact string.
     */
    public static final String ENTITY = "UserRole";

    public static final String FIELD_ROLE = "role";

    public static final String[] FIELDS = { FIELD_ROLE };

}
