/*
 * Base for types that wrap a FrontendEntity and expose its id, read through the entity's data.
 */
package com.taldevia.javascript.applicationfrontend.domain;

public class FrontendEntityWrapper {

    protected  FrontendEntity                 entity      = null;

    protected FrontendEntityWrapper(final FrontendEntity anEntity)
    {
        this.entity = anEntity;
    }

    public Integer getId() {
        return (this.getEntity().getData().getId());
    }

    /**
     * Unboxes the id, falling back when it is null; for example, getIdPrimitive(-1) returns -1
     * when no id is set.
     */
    public int getIdPrimitive(final int aDefaultValue) {
        final Integer aValue = this.getId();

        if (aValue != null)
            return (aValue);

        return (aDefaultValue);
    }

    public FrontendEntity getEntity() {
        return (this.entity);
    }
}
