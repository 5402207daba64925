/*
 * A relation field of kind PARENT whose destination is the parent entity. It can hold back-links
 * to a single-child and a multiple-child field, and its properties are the parent properties type,
 * whose model properties hold those fields' names as text.
 */
package com.taldevia.javascript.applicationmodel.field.relation.parent;

import com.taldevia.javascript.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelation;
import com.taldevia.javascript.applicationmodel.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.javascript.applicationmodel.field.relation.child.single.ModelFieldRelationChildSingle;

public class ModelFieldRelationParent extends ModelFieldRelation {

    /**
     * Both back-links start null and are independent: either, both or neither may be set, and
     * neither setter updates the child's parentField.
     */
    private ModelFieldRelationChildSingle childSingleField = null;

    private ModelFieldRelationChildMultiple childMultipleField = null;

    public ModelFieldRelationParent(final ModelEntity anEntity, final Integer anOrder, final String aName, final ModelEntity aParentEntity) throws Exception {
        super(anEntity, anOrder, aName, RelationType.PARENT, aParentEntity);
    }

    /**
     * Overrides the relation factory so getProperties below can cast to the parent properties
     * type.
     */
    @Override
    protected ModelFieldRelationParentProperties createProperties() {
        return new ModelFieldRelationParentProperties();
    }

    @Override
    public ModelFieldRelationParentProperties getProperties() {
        return (ModelFieldRelationParentProperties) super.getProperties();
    }

    /**
     * Same object as getDestinationEntity, under the parent name.
     */
    public ModelEntity getParentEntity() {
        return this.getDestinationEntity();
    }

    public ModelFieldRelationChildMultiple getChildMultipleField() {
        return this.childMultipleField;
    }

    /**
     * Replaces any earlier link without clearing that child's own parentField.
     */
    public void setChildMultipleField(final ModelFieldRelationChildMultiple childMultipleField) {
        this.childMultipleField = childMultipleField;
    }

    public ModelFieldRelationChildSingle getChildSingleField() {
        return this.childSingleField;
    }

    public void setChildSingleField(final ModelFieldRelationChildSingle childSingleField) {
        this.childSingleField = childSingleField;
    }

}
