/*
 * Mutable model-level settings for one entity, read through ModelEntity. The entity type decides
 * isSystem, isIndicator and isColoredIndicator, and the owned and facade flags back isOwned and
 * isFacade. The four name strings start as null until a caller sets them.
 */
package com.taldevia.javascript.applicationmodel.entity;

import com.taldevia.javascript.applicationmetamodel.model.entity.EntityType;

public class ModelEntityModelProperties {

    /**
     * Defaults to true, so an entity counts as owned unless it is explicitly cleared.
     */
    private boolean owned = true;

    /**
     * Stays null until it is set, and while it is null ModelEntity treats the entity as none of
     * system, indicator or colored indicator.
     */
    private EntityType entityType = null;

    private boolean generated = false;

    private boolean facade = false;

    private String domainName = null;

    private String serviceName = null;

    private String controllerName = null;

    private String definitionName = null;

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public boolean isOwned() {
        return owned;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public boolean isGenerated() {
        return generated;
    }

    public void setGenerated(boolean generated) {
        this.generated = generated;
    }

    public boolean isFacade() {
        return facade;
    }

    public void setFacade(boolean facade) {
        this.facade = facade;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getControllerName() {
        return controllerName;
    }

    public void setControllerName(String controllerName) {
        this.controllerName = controllerName;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

}
