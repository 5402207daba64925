/*
 * Base description of one field of a ModelEntity: its owning entity, order, name, field type and
 * properties. Subclasses supply their own properties through the createProperties hook. The
 * protected constructor leaves adding the field to the entity to the caller.
 */
package com.taldevia.javascript.applicationmodel.field;

import com.taldevia.javascript.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;

public class ModelField {

    private final ModelEntity entity;

    private final Integer order;

    private final String name;

    private final FieldType fieldType;

    private final ModelFieldProperties properties;

    protected ModelField(ModelEntity anEntity, Integer anOrder, String aName, FieldType aFieldType) throws Exception {
        entity = anEntity;
        // A null order falls back to the number of fields the entity holds before this one is
        // added; for example, three existing fields give order 3.
        order = anOrder != null ? anOrder : entity.getFields().size();
        name = aName;
        fieldType = aFieldType;
        // Called from the superclass constructor, so an override of createProperties runs before
        // the subclass's own field initialisers and must not depend on them.
        properties = createProperties();
    }

    protected ModelFieldProperties createProperties() {
        return new ModelFieldProperties();
    }

    public ModelEntity getEntity() {
        return entity;
    }

    public Integer getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public ModelFieldProperties getProperties() {
        return properties;
    }

    /**
     * The entity's full name is already lower case; for example, "shop.orderline" and "Price" give
     * "shop.orderline.price".
     */
    public String getFullName() {
        return getEntity().getFullName().toLowerCase() + "." + getName().toLowerCase();
    }

}
