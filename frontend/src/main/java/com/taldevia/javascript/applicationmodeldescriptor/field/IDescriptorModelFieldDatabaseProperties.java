/*
 * Nullable and unique flags for a field, each with a separate default getter beside its own value
 * getter.
 */
package com.taldevia.javascript.applicationmodeldescriptor.field;

/**
 * Interface for database properties descriptor
 */
public interface IDescriptorModelFieldDatabaseProperties {

    public boolean getDefaultNullable();

    public boolean getDefaultUnique();

    public boolean isNullable();

    public boolean isUnique();
}
