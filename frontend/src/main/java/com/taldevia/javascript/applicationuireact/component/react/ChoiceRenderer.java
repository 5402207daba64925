/*
 * Maps each choice to its display label and an id string; getIdValue also receives the choice's
 * index.
 */
package com.taldevia.javascript.applicationuireact.component.react;

public abstract class ChoiceRenderer<CHOICE> {
	
	public abstract String getDisplayValue(CHOICE aChoice);
	
	public abstract String getIdValue(CHOICE aChoice, int index);
	
}
