/*
 * Properties of a parent relation field. The overridden factory creates parent model properties,
 * so the narrowed getModelProperties can cast to that type as long as the base returns the object
 * the factory made.
 */
package com.taldevia.javascript.applicationmodel.field.relation.parent;

import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelationProperties;

public class ModelFieldRelationParentProperties extends ModelFieldRelationProperties {

    public ModelFieldRelationParentProperties() {
        super();
    }

    @Override
    protected ModelFieldRelationParentModelProperties createModelProperties() {
        return new ModelFieldRelationParentModelProperties();
    }

    @Override
    public ModelFieldRelationParentModelProperties getModelProperties() {
        return (ModelFieldRelationParentModelProperties) super.getModelProperties();
    }
}
