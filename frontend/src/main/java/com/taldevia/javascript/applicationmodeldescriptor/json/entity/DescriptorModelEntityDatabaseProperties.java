package com.taldevia.javascript.applicationmodeldescriptor.json.entity;

import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntityDatabaseProperties;

/**
 * <p>
 * Implementation of the {@link IDescriptorModelEntityDatabaseProperties} interface. This implementation is mapping the JSON object representing this database properties associated to a model
 * entity.
 * </p>
 */
public class DescriptorModelEntityDatabaseProperties implements IDescriptorModelEntityDatabaseProperties
{
    /** The JSON representation of this database properties. */
    private final def.js.Object json;

    /**
     * Constructor with the JSON representation of this database properties.
     */
    public DescriptorModelEntityDatabaseProperties(final def.js.Object json)
    {
        // This wrapper exposes no typed accessors. The object is stored by reference without
        // checks, and getJson hands back that same object, so edits through it affect this wrapper
        // too.
        this.json = json;
    }

    /**
     * Get the JSON representation of this database properties.
     * 
     * @return The JSON representation of this database properties.
     */
    public def.js.Object getJson()
    {
        return this.json;
    }
}
