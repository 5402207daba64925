/*
 * A relation field of kind FOREIGN pointing at another entity. It adds no properties subclass and
 * no back-link, so it keeps the plain relation properties from its base.
 */
package com.taldevia.javascript.applicationmodel.field.relation.foreign;

import com.taldevia.javascript.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelation;

public class ModelFieldRelationForeign extends ModelFieldRelation {

    public ModelFieldRelationForeign(final ModelEntity anEntity, final Integer anOrder, final String aName, final ModelEntity aForeignEntity) throws Exception {
        super(anEntity, anOrder, aName, RelationType.FOREIGN, aForeignEntity);
    }

    /**
     * Same object as getDestinationEntity.
     */
    public ModelEntity getForeignEntity() {
        return this.getDestinationEntity();
    }

}
