/*
 * Properties shared by both child relation kinds. The factory and the narrowed getter make
 * getModelProperties yield child model properties, which carry the parent field name.
 */
package com.taldevia.javascript.applicationmodel.field.relation.child;

import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelationProperties;

public class ModelFieldRelationChildProperties extends ModelFieldRelationProperties {

    public ModelFieldRelationChildProperties() {
        super();
    }

    @Override
    protected ModelFieldRelationChildModelProperties createModelProperties() {
        return new ModelFieldRelationChildModelProperties();
    }

    /**
     * The cast holds only while the base returns the object built by createModelProperties above.
     */
    @Override
    public ModelFieldRelationChildModelProperties getModelProperties() {
        return (ModelFieldRelationChildModelProperties) super.getModelProperties();
    }
}
