/*
 * User account states NEW and ACTIVATED as JSEnum constants.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.user;

import com.taldevia.javascript.util.enums.JSEnum;

public class UserStatus extends JSEnum {

    public static final UserStatus NEW = new UserStatus("NEW");
    public static final UserStatus ACTIVATED = new UserStatus("ACTIVATED");

    /**
     * Private constructor: these two are the only instances.
     */
    private UserStatus(String aName) {
        super(aName);
    }

}
