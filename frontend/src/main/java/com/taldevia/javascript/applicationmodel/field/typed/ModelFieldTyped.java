/*
 * Model field that carries a data type: it passes FieldType.TYPED to the ModelField constructor
 * and keeps the given DataType, which getType returns unchanged.
 */
package com.taldevia.javascript.applicationmodel.field.typed;

import com.taldevia.javascript.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.ModelField;
import com.taldevia.javascript.datatype.DataType;

public class ModelFieldTyped extends ModelField {

    private final DataType type;

    public ModelFieldTyped(ModelEntity parentEntity, Integer order, String name, DataType type) throws Exception {

        // The field kind is fixed to TYPED here, so callers only choose the data type.
        super(parentEntity, order, name, FieldType.TYPED);

        this.type = type;
    }

    public DataType getType() {
        return this.type;
    }
}
