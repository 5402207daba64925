/*
 * Properties of a relation field. It overrides the model-properties factory so the nested model
 * properties are of the relation type, and narrows the getter to match.
 */
package com.taldevia.javascript.applicationmodel.field.relation;

import com.taldevia.javascript.applicationmodel.field.ModelFieldProperties;

public class ModelFieldRelationProperties extends ModelFieldProperties {

    public ModelFieldRelationProperties() {
        super();
    }

    @Override
    protected ModelFieldRelationModelProperties createModelProperties() {
        return new ModelFieldRelationModelProperties();
    }

    @Override
    public ModelFieldRelationModelProperties getModelProperties() {
        return (ModelFieldRelationModelProperties) super.getModelProperties();
    }
}
