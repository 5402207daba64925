/*
 * A relation field of kind CHILD_SINGLE whose destination entity is the child entity. It uses
 * child properties and keeps a link to the parent relation field on the other side of the
 * relation.
 */
package com.taldevia.javascript.applicationmodel.field.relation.child.single;

import com.taldevia.javascript.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelation;
import com.taldevia.javascript.applicationmodel.field.relation.child.ModelFieldRelationChildProperties;
import com.taldevia.javascript.applicationmodel.field.relation.parent.ModelFieldRelationParent;

public class ModelFieldRelationChildSingle extends ModelFieldRelation {

    /**
     * Null until setParentField is called; setting it does not set the parent's childSingleField,
     * so the caller must link both ends.
     */
    private ModelFieldRelationParent parentField = null;

    public ModelFieldRelationChildSingle(final ModelEntity anEntity, final Integer anOrder, final String aName, final ModelEntity aChildEntity) throws Exception {
        super(anEntity, anOrder, aName, RelationType.CHILD_SINGLE, aChildEntity);
    }

    /**
     * Overriding the factory is what lets getProperties below cast to the child properties type.
     */
    @Override
    protected ModelFieldRelationChildProperties createProperties() {
        return new ModelFieldRelationChildProperties();
    }

    @Override
    public ModelFieldRelationChildProperties getProperties() {
        return (ModelFieldRelationChildProperties) super.getProperties();
    }

    /**
     * Same object as getDestinationEntity, under the child name.
     */
    public ModelEntity getChildEntity() {
        return this.getDestinationEntity();
    }

    public ModelFieldRelationParent getParentField() {
        return this.parentField;
    }

    public void setParentField(final ModelFieldRelationParent parentField) {
        this.parentField = parentField;
    }

}
