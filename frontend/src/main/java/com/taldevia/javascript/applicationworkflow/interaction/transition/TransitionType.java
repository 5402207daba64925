package com.taldevia.javascript.applicationworkflow.interaction.transition;

import com.taldevia.javascript.util.enums.JSEnum;

/**
 * Defines the different transition types.
 */
public class TransitionType extends JSEnum {

    /**
     * Transition to an entity view.
     */
    public static final TransitionType ENTITY = new TransitionType("ENTITY");

    /**
     * Creates a new instance with the specified name.
     * @param aName the name of the instance.
     */
    private TransitionType (String aName) {
        // ENTITY is the only instance. Transition reads its "type" JSON field through this class.
        super(aName);
    }

}
