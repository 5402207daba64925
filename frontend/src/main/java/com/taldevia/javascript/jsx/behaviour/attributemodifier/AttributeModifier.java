package com.taldevia.javascript.jsx.behaviour.attributemodifier;

import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.behaviour.Behaviour;

/**
 * Behaviour that writes one attribute name and value onto an element, with the type chosen by the
 * factory that built it.
 */
public class AttributeModifier implements Behaviour
{
    private final String attributeName;
    private final Object attributeValue;
    private final AttributeModifierType type;

    /**
     * Private, so every instance comes from replace or append and always carries one of the two
     * types.
     */
    private AttributeModifier(String anAttributeName, Object anAttributeValue, AttributeModifierType aType)
    {
        this.attributeName = anAttributeName;
        this.attributeValue = anAttributeValue;
        this.type = aType;
    }

    @Override
    public void process(JSXElement anElement)
    {
        // The value is passed on as the stored Object and is not turned into a string here.
        if (this.type == AttributeModifierType.REPLACE)
        {
            anElement.addAttribute(this.attributeName, this.attributeValue);
        }
        else if (this.type == AttributeModifierType.APPEND)
        {
            // An existing value is kept, and the new one follows it after a space. Behaviours run
            // at every render, so a value already there is not added again.
            Object anExistingValue = anElement.getAttribute(this.attributeName);
            if (anExistingValue == null)
            {
                anElement.addAttribute(this.attributeName, this.attributeValue);
            }
            else if (!(" " + anExistingValue + " ").contains(" " + this.attributeValue + " "))
            {
                anElement.addAttribute(this.attributeName, anExistingValue + " " + this.attributeValue);
            }
        }
    }

    /**
     * Creates a behaviour that replaces the given anAttributeName attribute value with the anAttributeValue
     * @param anAttributeName   The name of the attribute to process.
     * @param anAttributeValue  The value that is placed in the attribute, replacing any existing value.
     * @return  The behaviour to invoke
     */
    public static Behaviour replace(String anAttributeName, Object anAttributeValue)
    {
        return new AttributeModifier(anAttributeName, anAttributeValue, AttributeModifierType.REPLACE);
    }

    /**
     * Creates a behaviour that appends the given anAttributeValue attribute value to the named anAttributeName.
     * @param anAttributeName   The name of the attribute to process.
     * @param anAttributeValue  The value that is placed in the attribute.
     * @return The behaviour to invoke
     */
    public static Behaviour append(String anAttributeName, Object anAttributeValue)
    {
        return new AttributeModifier(anAttributeName, anAttributeValue, AttributeModifierType.APPEND);
    }
}
