/*
 * Fixes the view type to LIST for a transition to an entity list, either of the entity itself
 * ("view.<entity>.list") or of one of its fields ("view.<entity>.<field>.list"). Both constructors
 * only forward to EntityTransition, so the field variant also carries the field-name and entity-id
 * parameters.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity.list;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;

public class EntityListTransition extends EntityTransition {

    public EntityListTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final String                   anEntityName
    ) throws Exception {
        super(aComponentType, aPosition, aKey, EntityViewType.LIST, anEntityName);
    }

    public EntityListTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final String                   anEntityName,
        final String                   aFieldName
    ) throws Exception {
        // LIST is one of the two types the field-scoped identifier builder accepts, so this call
        // does not throw on the type.
        super(aComponentType, aPosition, aKey, EntityViewType.LIST, anEntityName, aFieldName);
    }
}
