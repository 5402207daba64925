/*
 * Root of an interaction tree for one menu type, such as a tree or a menu. Interactions with no
 * path sit directly in the root; the others are filed under nested nodes that follow their parent
 * path, with nodes made by the subclass's createNode on first use and reused afterwards. The root
 * mirrors InteractionNode's storage and path walking, clearing the node map and node list together
 * so they stay in step. Subclasses build the final component from a title and an orientation.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class InteractionNodeList<COMPONENT> {

    private final MenuType menuType;
    private final ArrayList<IInteraction<COMPONENT>> interactionList = new ArrayList<>();
    private final TreeMap<String, InteractionNode<COMPONENT>> nodeMap = new TreeMap<>();
    private final ArrayList<InteractionNode<COMPONENT>> nodeList = new ArrayList<>();

    protected InteractionNodeList(MenuType aMenuType) {
        menuType = aMenuType;
    }

    public MenuType getMenuType() {
        return menuType;
    }

	public void clear() {
		interactionList.clear();
		for (InteractionNode<COMPONENT> aNode : nodeList) {
			aNode.clear();
		}
		nodeList.clear();
		nodeMap.clear();
	}

    public ArrayList<IInteraction<COMPONENT>> getInteractionList() {
        return interactionList;
    }

    public ArrayList<InteractionNode<COMPONENT>> getNodeList() {
        return nodeList;
    }

    /**
     * Factory for nodes at every depth: InteractionNode calls it on its root list too, so the
     * subclass decides the node type for the whole tree.
     */
    protected abstract InteractionNode<COMPONENT> createNode(String aKey);

    /**
     * Files by the interaction's parent path, not its name, so an interaction with the path
     * "file/export" lands under the "export" node inside "file".
     */
    public void registerInteraction(IInteraction<COMPONENT> anInteraction) {
        if (!Util.isEmptyOrNull(anInteraction.getPath())) {
            addSubInteraction(anInteraction.getPath(), anInteraction);
        } else {
            addInteraction(anInteraction);
        }
    }

    public void addInteraction(IInteraction<COMPONENT> anInteraction) {
        interactionList.add(anInteraction);
    }

    public void addSubInteraction(String aPath, IInteraction<COMPONENT> anInteraction) {
        ArrayList<String> aSplittedPath = Interaction.getSplittedPath(aPath);
        String aSubPath = Interaction.getSubPath(aSplittedPath);
        String aPathKey = Interaction.getPathKey(aSplittedPath);
        // A repeated first segment reuses the node already in the map, so the node list keeps
        // nodes in order of first appearance.
        if (!Util.isEmptyOrNull(aPathKey)) {
            if (!nodeMap.containsKey(aPathKey)) {
                InteractionNode<COMPONENT> aNode = createNode(aPathKey);
                nodeMap.put(aPathKey, aNode);
                nodeList.add(aNode);
            }
            InteractionNode<COMPONENT> aNode = nodeMap.get(aPathKey);
            if (!Util.isEmptyOrNull(aSubPath)) {
                aNode.addSubInteraction(aSubPath, anInteraction);
            } else {
                aNode.addInteraction(anInteraction);
            }
        } else {
        	addInteraction(anInteraction);
        }
    }

	public abstract COMPONENT buildComponent(String aTitle, Orientation aOrientation) throws Exception;
	
}
