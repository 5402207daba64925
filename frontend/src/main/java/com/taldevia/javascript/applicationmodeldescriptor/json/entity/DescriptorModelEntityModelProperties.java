package com.taldevia.javascript.applicationmodeldescriptor.json.entity;

import com.taldevia.javascript.applicationmetamodel.model.entity.EntityType;
import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntityModelProperties;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

/**
 * <p>
 * Implementation of the {@link IDescriptorModelEntityModelProperties} interface. This implementation is mapping the JSON object representing this model properties associated to a model entity.
 * </p>
 */
public class DescriptorModelEntityModelProperties implements IDescriptorModelEntityModelProperties
{
    /** The JSON representation of this model properties. */
    private final def.js.Object json;

    /**
     * Constructor with the JSON representation of this model properties.
     */
    public DescriptorModelEntityModelProperties(final def.js.Object json)
    {
        // Stored by reference with no null check. Every accessor below reads the JSON again on
        // each call.
        this.json = json;
    }

    /**
     * Get the JSON representation of this model properties.
     * 
     * @return The JSON representation of this model properties.
     */
    public def.js.Object getJson()
    {
        return this.json;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isOwned()
    {
        // Passing true here and false for "generated" gives the two flags opposite fallbacks. An
        // entity without these keys counts as owned but not generated.
        return JSONToDataTypeUtil.getBooleanPrimitive(this.json, "owned", true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isGenerated()
    {
        return JSONToDataTypeUtil.getBooleanPrimitive(this.json, "generated", false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityType getEntityType()
    {
        // The entity type comes from the plain "type" key, not a hyphenated one, and is mapped
        // onto EntityType.
        return JSONToDataTypeUtil.getEnum(this.json, "type", EntityType.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefinitionName()
    {
        // The name keys are hyphenated ("definition-name", "domain-name", "service-name",
        // "controller-name") and must match the JSON exactly.
        return JSONToDataTypeUtil.getString(this.json, "definition-name");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDomainName()
    {
        return JSONToDataTypeUtil.getString(this.json, "domain-name");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getServiceName()
    {
        return JSONToDataTypeUtil.getString(this.json, "service-name");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getControllerName()
    {
        return JSONToDataTypeUtil.getString(this.json, "controller-name");
    }
}
