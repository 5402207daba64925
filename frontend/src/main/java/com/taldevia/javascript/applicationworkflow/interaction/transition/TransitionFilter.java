package com.taldevia.javascript.applicationworkflow.interaction.transition;

import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.Util;

/**
 * Defines a filter for transitions.
 */
public interface TransitionFilter {

    /**
     * Accepts only EntityTransition instances whose view type passes the check against DELETE,
     * DISPLAY and EDIT. Any other transition is rejected, and so is null, because instanceof is
     * false for it.
     */
    public static final TransitionFilter EXISTING_ENTITY_TRANSITIONFILTER = new TransitionFilter() {

        @Override
        public boolean accept (Transition aTransition) {
            if (aTransition instanceof EntityTransition) {
                EntityTransition anEntityTransition = (EntityTransition) aTransition;
                // To accept more view types, add them to this list.
                if (Util.paramContained(anEntityTransition.getEntityViewType(), new EntityViewType[]{EntityViewType.DELETE, EntityViewType.DISPLAY, EntityViewType.EDIT})) {
                    return true;
                }
            }
            return false;
        }

    };

    /**
     * Returns true, if the specified transition is accepted.
     * @param aTransition a transition.
     * @return <code>true</code>, if the transition is accepted, <code>false</code> otherwise.
     */
    boolean accept (Transition aTransition) throws Exception;

}
