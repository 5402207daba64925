package com.taldevia.javascript.applicationmodeldescriptor.json.entity;

import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntityRightProperties;

/**
 * <p>
 * Implementation of the {@link IDescriptorModelEntityRightProperties} interface. This implementation is mapping the JSON object representing this right properties associated to a model entity.
 * </p>
 */
public class DescriptorModelEntityRightProperties implements IDescriptorModelEntityRightProperties
{
    /** The JSON representation of this right properties. */
    private final def.js.Object json;

    /**
     * Constructor with the JSON representation of this right properties.
     */
    public DescriptorModelEntityRightProperties(final def.js.Object json)
    {
        // Only wraps the JSON object; no right property is read by this class. getJson returns the
        // same stored object, so changes through it are shared.
        this.json = json;
    }

    /**
     * Get the JSON representation of this right properties.
     * 
     * @return The JSON representation of this right properties.
     */
    public def.js.Object getJson()
    {
        return this.json;
    }
}
