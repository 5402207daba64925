package com.taldevia.javascript.applicationuireact.visualization.component.select.model;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;

/**
 * Adapts any ObjectModel to ReactModel by delegating reads and writes.
 */
public class ReactModelWrapper<VALUE> extends ReactModel<VALUE> {

    // Attributes (private)
    /** Model */
    private final ObjectModel<VALUE> model;

    // Constructors
    public ReactModelWrapper(ObjectModel<VALUE> aModel) {
        super();

        this.model = aModel;
    }

    // Methods (public)

    /**
     * Donne l'objet modele
     */
    @Override
    public VALUE getObject() {
        // Exceptions are printed and rethrown, so a failure is not mistaken for an empty value.
        try {
            return this.model.getObject();
        } catch (Exception e) {
            e.printStackTrace();

            throw new IllegalStateException(e);
        }
    }

    /**
     * Met a jour l'objet du modele
     */
    @Override
    public void setObject(VALUE aValue) {
        // A failed update is printed and rethrown to the caller.
        try {
            this.model.setObject(aValue);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

}
