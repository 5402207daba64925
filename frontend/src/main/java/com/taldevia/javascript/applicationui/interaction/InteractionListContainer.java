/*
 * A container tied to one interaction position that refreshes itself, given a list of components
 * to refresh.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;

import java.util.ArrayList;

public interface InteractionListContainer<COMPONENT> {

	public InteractionPosition getPosition();
	
	void refresh(ArrayList<COMPONENT> aRefresh) throws Exception ;
	
}
