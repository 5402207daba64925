/*
 * Model properties of a parent relation field, holding the names of the matching multiple-child
 * and single-child fields as text; each is null until set.
 */
package com.taldevia.javascript.applicationmodel.field.relation.parent;

import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelationModelProperties;

public class ModelFieldRelationParentModelProperties extends ModelFieldRelationModelProperties {

    /**
     * These names are stored apart from the object links in ModelFieldRelationParent; changing one
     * does not change the other, so both must be kept in step by the caller.
     */
    private String childMultipleFieldName = null;
    private String childSingleFieldName = null;

    public ModelFieldRelationParentModelProperties() {
        super();
    }

    public String getChildMultipleFieldName() {
        return this.childMultipleFieldName;
    }

    public void setChildMultipleFieldName(final String childMultipleFieldName) {
        this.childMultipleFieldName = childMultipleFieldName;
    }

    public String getChildSingleFieldName() {
        return this.childSingleFieldName;
    }

    public void setChildSingleFieldName(final String childSingleFieldName) {
        this.childSingleFieldName = childSingleFieldName;
    }
}
