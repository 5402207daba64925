package com.taldevia.javascript.applicationworkflow.interaction.transition;

/**
 * Defines an interface to return the associated entity of the transition.
 */
public interface TransitionEntityProvider<ENTITY> {

    /**
     * Returns the entity associated with the transition.
     * @return entity.
     */
    ENTITY getEntity ();

}
