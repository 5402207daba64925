/*
 * Intermediate base for transitions aimed at a single entity rather than a list; both constructors
 * are protected and forward the caller's view type unchanged to EntityTransition. Subclasses
 * decide which type is passed, and the field-scoped variant only succeeds for CREATE or LIST
 * because of the identifier builder.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;

public class SingleEntityTransition extends EntityTransition {

    protected SingleEntityTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final EntityViewType           aType,
        final String                   anEntityName
    ) throws Exception {
        super(aComponentType, aPosition, aKey, aType, anEntityName);
    }

    protected SingleEntityTransition(
        final InteractionComponentType aComponentType,
        final InteractionPosition      aPosition,
        final ButtonKey                aKey,
        final EntityViewType           aType,
        final String                   anEntityName,
        final String                   aFieldName
    ) throws Exception {
        // Any type other than CREATE or LIST makes the parent's identifier builder throw.
        super(aComponentType, aPosition, aKey, aType, anEntityName, aFieldName);
    }
}
