package com.taldevia.javascript.applicationmodeldescriptor.field.relation;

import com.taldevia.javascript.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelField;

/**
 * Common Descriptor Model Field Relation.
 */
public interface IDescriptorModelFieldRelation extends IDescriptorModelField
{
    /**
     * Get the destination for this relation.
     * 
     * @return The destination.
     */
    String getDestination();

    /**
     * Get the relation type of this field.
     * 
     * @return The relation type.
     */
    RelationType getRelationType();
}
