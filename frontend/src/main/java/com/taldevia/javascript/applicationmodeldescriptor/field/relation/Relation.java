package com.taldevia.javascript.applicationmodeldescriptor.field.relation;

/**
 * Holds a relation as plain strings. The type is a string, not a RelationType value, and nothing
 * here checks it against the allowed types.
 */
public class Relation
{
    /** The field name. */
    private final String fieldName;

    /** The source entity name. */
    private final String source;

    /** The destination entity name. */
    private final String destination;

    /** The type of relation. */
    private final String type;

    /**
     * Relation constructor with all the properties.
     */
    public Relation(final String aSource,
                    final String aDestination,
                    final String aType,
                    final String aFieldName)
    {
        // The argument order is source, destination, type, then field name, which differs from the
        // field order. No argument is checked, so any of them may be null.
        this.source = aSource;
        this.destination = aDestination;
        this.type = aType;
        this.fieldName = aFieldName;
    }

    /**
     * Get the corresponding field name.
     * 
     * @return The field name in the source entity.
     */
    public String getFieldName()
    {
        return this.fieldName;
    }

    /**
     * Get the source entity name.
     * 
     * @return The source entity name.
     */
    public String getSource()
    {
        return this.source;
    }

    /**
     * Get the destination entity name.
     * 
     * @return The destination type.
     */
    public String getDestination()
    {
        return this.destination;
    }

    /**
     * Get the type of relation between source and destination.
     * <ul>
     * <li>[{@link RelationType#PARENT PARENT]: For 1 - n (many) relation when the field is the one.</li>
     * <li>[{@link RelationType#CHILD_SINGLE CHILD_SINGLE]: For the single n side of 1 - n (many) relation.</li>
     * <li>[{@link RelationType#CHILD_MULTIPLE CHILD_MULTIPLE]: For the multiple n (many) side of 1 - n (many) relation.</li>
     * </ul>
     * 
     * @return The type of relation between source and destination.
     */
    public String getType()
    {
        return this.type;
    }
}
