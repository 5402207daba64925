/*
 * Password states NEW and RESET as JSEnum constants.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.user;

import com.taldevia.javascript.util.enums.JSEnum;

public class PasswordStatus extends JSEnum {

    public static final PasswordStatus NEW = new PasswordStatus("NEW");
    public static final PasswordStatus RESET = new PasswordStatus("RESET");

    /**
     * Private, so only these two instances exist.
     */
    private PasswordStatus(String aName) {
        super(aName);
    }

}
