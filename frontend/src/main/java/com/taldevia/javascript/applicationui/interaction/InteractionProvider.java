/*
 * Groups interactions by screen position and forwards refresh requests to the container registered
 * for each position. The constructor puts an empty list for every InteractionPosition value, so
 * later lookups by position find a list rather than null, and clearing empties those lists without
 * removing them. At most one container may be registered per position, though registering the same
 * container again is allowed. Refreshing reaches only positions that have a container and skips
 * the rest.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.util.enums.JSEnum;

import def.js.Array;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InteractionProvider<COMPONENT> {

    private final Map<InteractionPosition, List<IInteraction<COMPONENT>>> interactionMap = new TreeMap<>();
    private final Map<InteractionPosition, InteractionListContainer<COMPONENT>> interactionListContainerMap = new TreeMap<>();

    public InteractionProvider() {
        Array<InteractionPosition> aPositions = JSEnum.<InteractionPosition>values(InteractionPosition.class);
        for (InteractionPosition aPosition : aPositions) {
            interactionMap.put(aPosition, new ArrayList<IInteraction<COMPONENT>>());
        }
    }

    public void clearAll() {
        Array<InteractionPosition> aPositions = JSEnum.<InteractionPosition>values(InteractionPosition.class);
        for (InteractionPosition aPosition : aPositions) {
            clearPosition(aPosition);
        }
    }

    public void clearPosition(InteractionPosition aPosition) {
        // Relies on the list the constructor created for the position; clearing keeps the list
        // itself in place.
        interactionMap.get(aPosition).clear();
    }

    public boolean hasPosition(InteractionPosition aPosition) {
        return !interactionMap.get(aPosition).isEmpty();
    }

    public List<IInteraction<COMPONENT>> getInteractions(InteractionPosition aPosition) {
        // Returns the stored list itself, so a caller's changes alter the provider's contents.
        return interactionMap.get(aPosition);
    }

    public void addInteraction(IInteraction<COMPONENT> anInteraction) {
        // Files the interaction under the position it reports for itself.
        interactionMap.get(anInteraction.getPosition()).add(anInteraction);
    }

    public void register(InteractionListContainer<COMPONENT> aContainer) throws Exception {
        if (interactionListContainerMap.containsKey(aContainer.getPosition())) {
            // Compared by identity: a different container for a taken position throws, while the
            // same container is ignored.
            if (interactionListContainerMap.get(aContainer.getPosition()) != aContainer) {
                throw new Exception("Container already provider for position(" + aContainer.getPosition() + ")");
            }
        } else {
            interactionListContainerMap.put(aContainer.getPosition(), aContainer);
        }
    }

    public void refreshAll(ArrayList<COMPONENT> aRefresh) throws Exception {
        Array<InteractionPosition> aPositions = JSEnum.<InteractionPosition>values(InteractionPosition.class);
        for (InteractionPosition aPosition : aPositions) {
            refreshPosition(aRefresh, aPosition);
        }
    }

    public void refreshPosition(ArrayList<COMPONENT> aRefresh, InteractionPosition aPosition) throws Exception {
        // Positions with no registered container are skipped without error.
        if (interactionListContainerMap.containsKey(aPosition)) {
            InteractionListContainer<COMPONENT> aContainer = interactionListContainerMap.get(aPosition);
            aContainer.refresh(aRefresh);
        }
    }

}
