/*
 * Common base for relation fields: it registers the field as FieldType.RELATION and records the
 * relation kind and the entity the field points to. Subclasses fix the kind and narrow the
 * properties type.
 */
package com.taldevia.javascript.applicationmodel.field.relation;

import com.taldevia.javascript.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.javascript.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.ModelField;

public class ModelFieldRelation extends ModelField {

    private final RelationType relationType;

    private final ModelEntity destinationEntity;

    protected ModelFieldRelation(final ModelEntity anEntity, final Integer anOrder, final String aName, final RelationType aRelationType, final ModelEntity aDestinationEntity) throws Exception {
        super(anEntity, anOrder, aName, FieldType.RELATION);
        this.relationType = aRelationType;
        this.destinationEntity = aDestinationEntity;
    }

    /**
     * Factory for the properties object; subclasses override it to return their own properties
     * subclass, and it uses no instance fields.
     */
    @Override
    protected ModelFieldRelationProperties createProperties() {
        return new ModelFieldRelationProperties();
    }

    /**
     * The cast assumes the base returns the object made by createProperties; any other type would
     * throw ClassCastException.
     */
    @Override
    public ModelFieldRelationProperties getProperties() {
        return (ModelFieldRelationProperties) super.getProperties();
    }

    public RelationType getRelationType() {
        return this.relationType;
    }

    public ModelEntity getDestinationEntity() {
        return this.destinationEntity;
    }
}
