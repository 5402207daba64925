package com.taldevia.javascript.applicationmodeldescriptor.field.relation;

/**
 * Child side of a relation; the entity builds this for CHILD_SINGLE and CHILD_MULTIPLE relation
 * types.
 */
public interface IDescriptorModelFieldRelationChild extends IDescriptorModelFieldRelation
{
    /**
     * <p>
     * Get the name of the corresponding field in the parent entity.
     * </p>
     * <p>
     * Mandatory for a parent entity.
     * </p>
     * 
     * @return The name of the field in the parent entity or null if not specified.
     */
    String getParentFieldName();
}
