/*
 * Model properties of a child relation field, holding the name of the matching parent field as
 * plain text.
 */
package com.taldevia.javascript.applicationmodel.field.relation.child;

import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelationModelProperties;

public class ModelFieldRelationChildModelProperties extends ModelFieldRelationModelProperties {

    /**
     * Null until set; this name is kept apart from the child field's parentField object link, and
     * changing one does not change the other.
     */
    private String parentFieldName = null;

    public ModelFieldRelationChildModelProperties() {
        super();
    }

    public String getParentFieldName() {
        return this.parentFieldName;
    }

    public void setParentFieldName(final String parentFieldName) {
        this.parentFieldName = parentFieldName;
    }

}
