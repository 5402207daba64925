/*
 * A predicate that decides whether a choice is kept when choices are built.
 */
package com.taldevia.javascript.applicationui.component.select.value;

public interface IChoiceFilter<CHOICE> {

	public boolean accept(CHOICE aChoice) throws Exception;

}
