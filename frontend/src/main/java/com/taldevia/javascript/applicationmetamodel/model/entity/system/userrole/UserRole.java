/*
 * The two user roles, USER and ADMIN, as JSEnum constants.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.userrole;

import com.taldevia.javascript.util.enums.JSEnum;

public class UserRole extends JSEnum {

    public static final UserRole USER = new UserRole("USER");
    public static final UserRole ADMIN = new UserRole("ADMIN");

    /**
     * Private, so no other roles can be created.
     */
    private UserRole(String aName) {
        super(aName);
    }

}
