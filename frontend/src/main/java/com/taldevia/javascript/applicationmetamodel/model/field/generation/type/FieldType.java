/*
 * Plain Java enum of the four field generation kinds.
 */
package com.taldevia.javascript.applicationmetamodel.model.field.generation.type;

public enum FieldType {
    TYPED, ENUM, TEMPLATE, RELATION
}
