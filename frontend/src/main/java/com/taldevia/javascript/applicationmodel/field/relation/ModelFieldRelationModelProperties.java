/*
 * Adds no state of its own; it is the common type for the relation model-properties subclasses.
 */
package com.taldevia.javascript.applicationmodel.field.relation;

import com.taldevia.javascript.applicationmodel.field.ModelFieldModelProperties;

public class ModelFieldRelationModelProperties extends ModelFieldModelProperties {

    public ModelFieldRelationModelProperties() {
        super();
    }

}
