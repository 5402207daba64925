package com.taldevia.javascript.applicationmodel.field;

/**
 * Stored only: nullable defaults to true and unique to false, as in the descriptor.
 */
public class ModelFieldDatabaseProperties {

    private boolean nullable = true;

    private boolean unique = false;

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public boolean isUnique() {
        return unique;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }

}
