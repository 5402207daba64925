package com.taldevia.javascript.applicationmodeldescriptor.json.entity;

import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntityDisplayProperties;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

/**
 * <p>
 * Implementation of the {@link IDescriptorModelEntityDisplayProperties} interface. This implementation is mapping the JSON object representing this display properties associated to a model
 * entity.
 * </p>
 */
public class DescriptorModelEntityDisplayProperties implements IDescriptorModelEntityDisplayProperties
{
    /** The JSON representation of this display properties. */
    private final def.js.Object json;

    /**
     * Constructor with the JSON representation of this display properties.
     */
    public DescriptorModelEntityDisplayProperties(final def.js.Object json)
    {
        // Stored by reference with no null check. Each getter reads its key at call time rather
        // than caching it.
        this.json = json;
    }

    /**
     * Get the JSON representation of this display properties.
     * 
     * @return The JSON representation of this display properties.
     */
    public def.js.Object getJson()
    {
        return this.json;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDisplayPattern()
    {
        // The keys are hyphenated ("display-pattern", "plural-label") and must match the JSON
        // exactly. A missing key yields whatever JSONToDataTypeUtil.getString returns for it.
        return JSONToDataTypeUtil.getString(this.json, "display-pattern");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel()
    {
        return JSONToDataTypeUtil.getString(this.json, "label");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPluralLabel()
    {
        return JSONToDataTypeUtil.getString(this.json, "plural-label");
    }
}
