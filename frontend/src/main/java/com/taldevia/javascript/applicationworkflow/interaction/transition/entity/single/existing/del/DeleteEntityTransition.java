/*
 * Fixes the view type to DELETE, giving the identifier "view.<entity>.delete" for an existing
 * entity. Through its parent it carries both the entity-name fixed parameter and the entity-id
 * parameter bound to entity.id.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.existing.del;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.existing.ExistingEntityTransition;

public class DeleteEntityTransition extends ExistingEntityTransition {

    public DeleteEntityTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final String                   anEntityName
    ) throws Exception {
        // DELETE is accepted only by the entity-only identifier builder, which is the one the
        // parent constructor uses.
        super(aComponentType, aPosition, aKey, EntityViewType.DELETE, anEntityName);
    }
}
