/*
 * Defines the base transition that leads to a view of one named entity and records which kind of
 * view it is. Each constructor first turns the view type and entity name (and optionally a child
 * field) into an identifier through EntityViewType, hands it to Transition, then stores its own
 * fields and adds fixed and entity parameters. Subclasses choose the view type, and the JSON
 * constructor rebuilds the three fields from their stored keys.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.Transition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionType;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class EntityTransition extends Transition {

    private final EntityViewType  entityViewType;
    private final String          entityName;
    /**
     * Null after the entity-only constructor; set by the field-scoped constructor or read from
     * JSON.
     */
    private final String          fieldName;
    
    /**
     * Entity-only variant: any of the six view types is accepted by the two-argument
     * buildIdentifier, and only the entity-name fixed parameter is added.
     */
    protected EntityTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final EntityViewType           aType,
        final String                   anEntityName
    ) throws Exception
    {
        // The identifier is computed twice with the same inputs, e.g. (EDIT, "Invoice") gives
        // "view.invoice.edit" for both the fourth and the sixth argument.
        super(
            aComponentType,
            aPosition,
            aKey,
            EntityViewType.buildIdentifier(aType, anEntityName),
            TransitionType.ENTITY,
            EntityViewType.buildIdentifier(aType, anEntityName)
        );
        
        entityViewType = aType;
        entityName     = anEntityName;
        fieldName      = null;
        
        // Reads the field rather than the argument, so the assignment above has to run first.
        createFixedParameter ("entity-name",  entityName);
    }

    protected EntityTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final EntityViewType           aType,
        final String                   anEntityName,
        final String                   aFieldName
    ) throws Exception
    {
        // Field-scoped variant: the three-argument buildIdentifier accepts only CREATE and LIST,
        // so any other type throws here before a field is assigned; (LIST, "Invoice", "Lines")
        // gives "view.invoice.lines.list".
        super(
            aComponentType,
            aPosition,
            aKey,
            EntityViewType.buildIdentifier(aType, anEntityName, aFieldName),
            TransitionType.ENTITY,
            EntityViewType.buildIdentifier(aType, anEntityName, aFieldName)
        );
        
        entityViewType = aType;
        entityName     = anEntityName;
        fieldName      = aFieldName;
        
        // Besides the entity and field names, a field-scoped transition carries the entity-id
        // parameter bound to entity.id, the same pair ExistingEntityTransition adds.
        createFixedParameter("entity-name", entityName);
        createFixedParameter("field-name",  fieldName);
        createEntityParameter("entity-id", "entity.id");
    }
    
    /**
     * Restores the state from a JSON object by key; no identifier is rebuilt and no parameters are
     * created here, and the view type comes back as the matching EntityViewType instance.
     */
    public EntityTransition(final def.js.Object json) {
        super(json);
        entityViewType = (EntityViewType) JSONToDataTypeUtil.getEnum(json, "entity-view-type", EntityViewType.class );
        entityName     = JSONToDataTypeUtil.getString(json,   "entity-name");
        fieldName      = JSONToDataTypeUtil.getString(json,   "field-name");
    }
    
    public EntityViewType getEntityViewType() {
        return entityViewType;
    }
    
    public String getEntityName() {
        return entityName;
    }

    public String getFieldName() {
        return fieldName;
    }

}
