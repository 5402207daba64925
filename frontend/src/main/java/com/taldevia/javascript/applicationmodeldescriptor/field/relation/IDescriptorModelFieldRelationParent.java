package com.taldevia.javascript.applicationmodeldescriptor.field.relation;

/**
 * Parent side of a relation, built for PARENT relations. Either child field name may be null when
 * the child side does not name it.
 */
public interface IDescriptorModelFieldRelationParent extends IDescriptorModelFieldRelation
{
    /**
     * <p>
     * Get the name of the corresponding single field in the child entity.
     * </p>
     * <p>
     * Optional for the parent entity.
     * </p>
     * 
     * @return The name of the single field in the child entity or null if not specified.
     */
    String getChildSingleFieldName();

    /**
     * <p>
     * Get the name of the corresponding multiple field in the child entity.
     * </p>
     * <p>
     * Optional for the parent entity.
     * </p>
     * 
     * @return The name of the multiple field in the child entity or null if not specified.
     */
    String getChildMultipleFieldName();
}
