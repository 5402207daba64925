/*
 * Fixes the view type to CREATE for a transition to an entity creation view, either plain
 * ("view.<entity>.create") or scoped to a child field ("view.<entity>.<field>.create"). The field
 * form goes through the field-scoped parent constructor and so also gets field-name and entity-id
 * parameters.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.create;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.SingleEntityTransition;

public class CreateEntityTransition extends SingleEntityTransition {
    
    public CreateEntityTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final String                   anEntityName
    ) throws Exception {
        super(aComponentType, aPosition, aKey, EntityViewType.CREATE, anEntityName);
    }
    
    public CreateEntityTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final String                   anEntityName,
        final String                   aFieldName
    ) throws Exception {
        // CREATE is accepted by the three-argument buildIdentifier, so this form does not throw on
        // the type.
        super(aComponentType, aPosition, aKey, EntityViewType.CREATE, anEntityName, aFieldName);
    }
}
