package com.taldevia.javascript.applicationmodeldescriptor.json.entity;

import com.taldevia.javascript.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.javascript.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntity;
import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntityDatabaseProperties;
import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntityDisplayProperties;
import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntityModelProperties;
import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntityRightProperties;
import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelField;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.DescriptorModelField;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.enums.DescriptorModelFieldEnum;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.relation.DescriptorModelFieldRelation;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.relation.DescriptorModelFieldRelationChild;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.relation.DescriptorModelFieldRelationParent;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.typed.DescriptorModelFieldTyped;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

import def.js.Array;

/**
 * <p>
 * Implementation of the {@link IDescriptorModelEntity} interface. This implementation is mapping the JSON object representing this model entity.
 * </p>
 * <p>
 * Note that Entity Metamodel is not embedded in the {@link DescriptorModelEntity}.
 * </p>
 */
public class DescriptorModelEntity implements IDescriptorModelEntity
{
    /** The JSON representation of this entity. */
    private final def.js.Object json;

    /**
     * Constructor with the JSON representation of this entity.
     */
    public DescriptorModelEntity(final def.js.Object json)
    {
        // The JSON object is kept by reference and not copied. Every getter reads it again on each
        // call, so later changes to the object show up in the results.
        this.json = json;
    }

    /**
     * Get the JSON representation of this entity.
     * 
     * @return The JSON representation of this entity.
     */
    public def.js.Object getJson()
    {
        return this.json;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName()
    {
        return JSONToDataTypeUtil.getString(this.json, "name");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IDescriptorModelEntityModelProperties getModelProperties()
    {
        // Each property getter returns null when its key is absent. It builds a new wrapper over
        // the same sub-object on every call.
        if (this.json.hasOwnProperty("model-properties"))
        {
            final def.js.Object anObject = this.json.$get("model-properties");
            return new DescriptorModelEntityModelProperties(anObject);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IDescriptorModelEntityDatabaseProperties getDatabaseProperties()
    {
        if (this.json.hasOwnProperty("database-properties"))
        {
            final def.js.Object anObject = this.json.$get("database-properties");
            return new DescriptorModelEntityDatabaseProperties(anObject);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IDescriptorModelEntityRightProperties getRightProperties()
    {
        if (this.json.hasOwnProperty("right-properties"))
        {
            final def.js.Object anObject = this.json.$get("right-properties");
            return new DescriptorModelEntityRightProperties(anObject);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IDescriptorModelEntityDisplayProperties getDisplayProperties()
    {
        if (this.json.hasOwnProperty("display-properties"))
        {
            final def.js.Object anObject = this.json.$get("display-properties");
            return new DescriptorModelEntityDisplayProperties(anObject);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IDescriptorModelField[] getFields()
    {
        // Returns null, not an empty array, when there is no "fields" key. An empty JSON array
        // gives an empty result. Each element is first wrapped as a generic field only to read its
        // type. It is then replaced by a specific wrapper over the same element. The type string
        // must equal the enum name exactly, for example "RELATION".
        if (this.json.hasOwnProperty("fields"))
        {
            // Get the JSON array of all fields
            final Array<? extends def.js.Object> anArray = this.json.$get("fields");
            // Create the descriptor model field array
            final DescriptorModelField[] aValues = new DescriptorModelField[anArray.length];
            // For each field from the JSON representation
            for (int i = 0; i <= anArray.length - 1; i++)
            {
                // Instantiate a descriptor model field corresponding to the JSON representation
                aValues[i] = new DescriptorModelField(anArray.$get(i));
                // More information about the type of the field
                if (aValues[i].getType().equals(FieldType.RELATION.name()))
                {
                    // Replace the field by a relation
                    aValues[i] = new DescriptorModelFieldRelation(anArray.$get(i));
                    // The relation type is read through the relation wrapper. CHILD_SINGLE and
                    // CHILD_MULTIPLE share the child wrapper, and PARENT gets the parent wrapper.
                    // Any other relation type stays a plain DescriptorModelFieldRelation.
                    if ((((DescriptorModelFieldRelation) aValues[i]).getRelationType() == RelationType.CHILD_MULTIPLE)
                        || (((DescriptorModelFieldRelation) aValues[i]).getRelationType() == RelationType.CHILD_SINGLE))
                    {
                        // Replace the relation field by a relation child field
                        aValues[i] = new DescriptorModelFieldRelationChild(anArray.$get(i));
                    }
                    else if (((DescriptorModelFieldRelation) aValues[i]).getRelationType() == RelationType.PARENT)
                    {
                        // Replace the relation field by a relation parent field
                        aValues[i] = new DescriptorModelFieldRelationParent(anArray.$get(i));
                    }
                }
                else if (aValues[i].getType().equals(FieldType.TYPED.name()))
                {
                    // Replace the field by a typed
                    aValues[i] = new DescriptorModelFieldTyped(anArray.$get(i));
                }
                else if (aValues[i].getType().equals(FieldType.ENUM.name()))
                {
                    // Replace the field by an enum
                    aValues[i] = new DescriptorModelFieldEnum(anArray.$get(i));
                }
            }
            // Fields whose type matches none of RELATION, TYPED or ENUM remain generic
            // DescriptorModelField entries. The array keeps the JSON order.
            return aValues;
        }
        return null;
    }
}
