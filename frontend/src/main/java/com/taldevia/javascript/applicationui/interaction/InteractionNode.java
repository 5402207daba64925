/*
 * One node in a tree of interactions, keyed by a single path segment. Each node holds the
 * interactions placed directly at it and its child nodes. Children are kept both in a map for
 * lookup by key and in a list that keeps insertion order. Children are made by the root list's
 * createNode, so every node in the tree is of the type that list produces, and subclasses build
 * the node's component for a title and menu type.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class InteractionNode<COMPONENT> {

    private final InteractionNodeList<COMPONENT> rootNodeList;
    private final String key;
    private final ArrayList<IInteraction<COMPONENT>> interactionList = new ArrayList<>();
    private final TreeMap<String, InteractionNode<COMPONENT>> nodeMap = new TreeMap<>();
    private final ArrayList<InteractionNode<COMPONENT>> nodeList = new ArrayList<>();

    protected InteractionNode(InteractionNodeList<COMPONENT> aRootNodeList, String aKey) {
        rootNodeList = aRootNodeList;
        key = aKey;
    }

    public String getKey() {
        return key;
    }

	/**
	 * Clears each child before dropping it so the whole subtree is emptied, not just detached.
	 */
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

    public void addInteraction(IInteraction<COMPONENT> anInteraction) {
        interactionList.add(anInteraction);
    }

    /**
     * Walks the path one segment per level: for "export/pdf" the child for "export" is made if
     * missing, or reused if already present, and "pdf" is passed to that child, which repeats the
     * step. An empty first segment adds the interaction to this node.
     */
    public void addSubInteraction(String aPath, IInteraction<COMPONENT> anInteraction) {
        ArrayList<String> aSplittedPath = Interaction.getSplittedPath(aPath);
        String aSubPath = Interaction.getSubPath(aSplittedPath);
        String aPathKey = Interaction.getPathKey(aSplittedPath);
        if (!Util.isEmptyOrNull(aPathKey)) {
            if (!nodeMap.containsKey(aPathKey)) {
                InteractionNode<COMPONENT> aNode = rootNodeList.createNode(aPathKey);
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

	public abstract COMPONENT buildComponent(String aTitle, MenuType aType) throws Exception;
	
}
