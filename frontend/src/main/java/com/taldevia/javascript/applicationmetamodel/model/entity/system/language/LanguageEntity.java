/*
 * Names of the language system entity and its single code field.
 */
package com.taldevia.javascript.applicationmetamodel.model.entity.system.language;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.SystemEntity;

public class LanguageEntity extends SystemEntity {

    public static final String ENTITY = "language";

    public static final String FIELD_CODE = "code";

    /**
     * Holds the one field name; new field constants belong here too.
     */
    public static final String[] FIELDS = { FIELD_CODE };

}
