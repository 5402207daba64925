package com.taldevia.javascript.applicationmodeldescriptor.entity;

import com.taldevia.javascript.applicationmetamodel.model.entity.EntityType;

/**
 * Interface for entity model json descriptor
 */
public interface IDescriptorModelEntityModelProperties {
    public String getDomainName();

    public String getServiceName();

    public String getControllerName();

    public String getDefinitionName();

    /**
     * Typed as EntityType, so the value is SYSTEM, COLOREDINDICATOR, INDICATOR, CONTAINER, DEFAULT
     * or null.
     */
    public EntityType getEntityType();

    /**
     * @return true if entity must be generated.
     */
    public boolean isGenerated();

    /**
     * @return true if entity is owned (link to user).
     */
    public boolean isOwned();
}
