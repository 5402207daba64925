/*
 * Holds interaction components for a set of handled positions and can clear them all, clear one
 * position or add one interaction; each call takes a caller-owned list of components to refresh.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;

import java.util.ArrayList;

public interface InteractionContainer<COMPONENT> {
	
	InteractionPosition[] getHandledPositions();
	
	void clearAllInteractions(ArrayList<COMPONENT> aRefresh) throws Exception ;
	
	void clearInteractions(InteractionPosition aPosition, ArrayList<COMPONENT> aRefresh) throws Exception ;
	
	void addInteraction(IInteraction<COMPONENT> anInteraction, ArrayList<COMPONENT> aRefresh) throws Exception ;

}
