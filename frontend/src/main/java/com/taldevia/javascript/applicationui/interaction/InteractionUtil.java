/*
 * Clears a container's interactions one handled position at a time, passing the same refresh list
 * to each clearInteractions call.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;

import java.util.ArrayList;

public class InteractionUtil {

	public static <COMPONENT> void clearInteraction(InteractionContainer<COMPONENT> anInteractionContainer, ArrayList<COMPONENT> aRefresh) throws Exception {
		for (InteractionPosition aPosition : anInteractionContainer.getHandledPositions()) {
			anInteractionContainer.clearInteractions(aPosition, aRefresh);
		}
	}
	
}
