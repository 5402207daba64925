/*
 * Primary key field of an entity: always named id, typed INTEGER and given order 0, then flagged
 * generated and generic in its model properties.
 */
package com.taldevia.javascript.applicationmodel.field.typed.primary;

import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.typed.ModelFieldTyped;
import com.taldevia.javascript.datatype.DataType;

public class ModelFieldTypedPrimary extends ModelFieldTyped {

    public static final String FIELD_NAME = "id";

    public static final DataType FIELD_TYPE = DataType.INTEGER;

    public ModelFieldTypedPrimary(ModelEntity parentEntity) throws Exception {
        // Every argument except the parent entity is fixed by this class.
        super(parentEntity, 0, FIELD_NAME, FIELD_TYPE);

        getProperties().getModelProperties().setGenerated(true);

        getProperties().getModelProperties().setGeneric(true);
    }
}
