/*
 * Supported language codes, FR and EN, as JSEnum constants.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.language;

import com.taldevia.javascript.util.enums.JSEnum;

public class LanguageCode extends JSEnum {

    public static final LanguageCode FR = new LanguageCode("FR");
    public static final LanguageCode EN = new LanguageCode("EN");

    /**
     * Private constructor limits instances to these two.
     */
    private LanguageCode(String aName) {
        super(aName);
    }

}
