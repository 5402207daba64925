/*
 * Predicate callback whose accept says whether an Action passes.
 */
package com.taldevia.javascript.applicationworkflow.interaction.action;

public interface ActionFilter
{
    public boolean accept(final Action anAction);
}
