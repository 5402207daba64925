/*
 * Base for single-entity transitions that target an already stored entity. It forwards the chosen
 * view type to the entity-only parent constructor and then adds the entity-id parameter, bound to
 * entity.id, so the target view receives which record to open.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.existing;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.SingleEntityTransition;

public class ExistingEntityTransition extends SingleEntityTransition {

    public ExistingEntityTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final EntityViewType           aType,
        final String                   anEntityName
    ) throws Exception {
        super(aComponentType, aPosition, aKey, aType, anEntityName);
        
        // Runs after the parent has added entity-name, so that parameter is created before this
        // one.
        createEntityParameter("entity-id", "entity.id");
    }
}
