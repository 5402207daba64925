/*
 * Holds the color field name for the colored indicator template.
 */
package com.taldevia.javascript.applicationmetamodel.model.field.template;

public class MetaModelFieldTemplateColoredIndicator {

    public static final String FIELD_COLOR = "color";

}
