/*
 * Builds a tree of elements in memory before handing it to React: each element holds a type, an
 * attribute object, behaviours and a list of child Nodes, where a child is a nested JSXElement, a
 * ReactUIComponent or a plain object. Children can carry ids, so they can be found anywhere in the
 * tree, including inside a component's markup, and swapped out later. render first lets each
 * behaviour process the element, then sorts the children, renders them recursively with positional
 * keys and passes the result to BridgeReact.createElement; log walks the same tree for debugging.
 */
package com.taldevia.javascript.jsx;

import com.taldevia.javascript.bridge.react.BridgeReact;
import com.taldevia.javascript.bridge.react.JSX;
import com.taldevia.javascript.jsx.behaviour.Behaviour;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Array;
import def.js.JSON;

public class JSXElement {
	public static final Logger logger = Logger.getLogger(JSXElement.class
			.getName());

	private final Object type;
	private final Array<Behaviour> behaviours = new Array<Behaviour>();
	private final def.js.Object attributes;
	/**
	 * Each child Node receives the child count at insertion time, i.e. its index before the push.
	 */
	private final Array<Node> children = new Array<Node>();

	public JSXElement(Object aType) {
		type = aType;
		attributes = new def.js.Object();
	}

	/**
	 * Keeps the given object itself, so later addAttribute calls write into the caller's object.
	 */
	public JSXElement(Object aType, def.js.Object anAttributes) {
		type = aType;
		attributes = anAttributes;
	}

	/**
	 * Setting length to 0 empties the array in place; attributes and behaviours are kept.
	 */
	public void clear() {
		children.length = 0;
	}

	public void add(Behaviour... aBehaviours) {

		for (Behaviour aBehaviour : aBehaviours) {
			behaviours.push(aBehaviour);
		}
	}

	public JSXElement addAttribute(String aName, Object aValue) {
		attributes.$set(aName, aValue);
		return this;
	}
	
	public Object getAttribute(String aName) {
		return attributes.$get(aName);
	}

	public JSXElement addChildObject(def.js.Object aChild) {
		Node aNode = new Node();
		// The current count is passed as the node's position, e.g. the third child added gets 2.
		aNode.initializeAsObject(children.length, aChild);
		children.push(aNode);
		return this;
	}

	public JSXElement addChildJSXElement(JSXElement aChild) {
		Node aNode = new Node();
		// The null id means findChild never matches this node itself, only ids inside its subtree.
		aNode.initializeAsJSX(null, children.length, aChild);
		children.push(aNode);
		return this;
	}

	public JSXElement addChildIdentifiedJSXElement(String anId,
			JSXElement aChild) {
		Node aNode = new Node();
		aNode.initializeAsJSX(anId, children.length, aChild);
		children.push(aNode);
		return this;
	}

	public JSXElement addChildUIComponent(ReactUIComponent aChild) {
		Node aNode = new Node();
		aNode.initializeAsComponent(null, children.length, aChild);
		children.push(aNode);
		return this;
	}

	public JSXElement addChildIdentifiedUIComponent(String anId,
			ReactUIComponent aChild) {
		Node aNode = new Node();
		aNode.initializeAsComponent(anId, children.length, aChild);
		children.push(aNode);
		return this;
	}

	/**
	 * When no node has the id, the child is added last under that id.
	 */
	public void replaceUIComponent(String anId, ReactUIComponent aChild) {

		// The search goes through nested elements and component markup, so a matching node deep in
		// the tree is updated in place rather than added here.
		Node aNode = this.findChild(anId);

		if (aNode != null) {
			aNode.setValueUIComponent(aChild);
		} else {
			addChildIdentifiedUIComponent(anId, aChild);
		}
	}

	/**
	 * An existing node with the id anywhere in the tree is updated; otherwise the element is
	 * appended at this level under that id.
	 */
	public void replaceJSXElement(String anId, JSXElement aChild) {

		Node aNode = this.findChild(anId);

		if (aNode != null) {
			aNode.setValueJSXElement(aChild);
		} else {
			addChildIdentifiedJSXElement(anId, aChild);
		}
	}

	/**
	 * Depth-first in the current child order: a JSX or component node whose id equals anId is
	 * returned, otherwise its subtree (the element itself or the component's markup) is searched
	 * before the next sibling; plain object children are skipped. anId must not be null, since
	 * equals is called on it.
	 */
	private Node findChild(String anId) {

		for (Node aChild : children) {

			if (aChild.getType() == NODETYPE.JSX) {

				if (anId.equals(aChild.getId())) {
					return aChild;
				}

				JSXElement anElement = aChild.getValueAsJSXElement();
				Node aNode = anElement.findChild(anId);

				if (aNode != null) {
					return aNode;
				}
			}

			if (aChild.getType() == NODETYPE.COMPONENT) {

				if (anId.equals(aChild.getId())) {
					return aChild;
				}

				ReactUIComponent aComponent = aChild.getValueAsUIComponent();
				Node aNode = aComponent.getMarkup().findChild(anId);

				if (aNode != null) {
					return aNode;
				}
			}
		}

		return null;
	}

	public JSX render() throws Exception {

		// Behaviours run before sorting and rendering, so changes they make to attributes or
		// children show in the output.
		for (Behaviour aBehaviour : behaviours) {
			aBehaviour.process(this);
		}

		// The sort reorders the stored array itself, so the indices below and in later calls
		// follow the sorted order.
		children.sort();

		final Array<Object> childList = new Array<Object>();

		for (int i = 0; i < children.length; i++) {
			Node aChild = children.$get(i);

			if (aChild.getType() == NODETYPE.JSX) {
				JSXElement anElement = aChild.getValueAsJSXElement();
				// The key is written into the child's own attributes from its sorted position,
				// e.g. the first child gets "key_0", giving React keys unique among siblings.
				anElement.addAttribute("key", "key_" + i);
				childList.push(anElement.render());
				continue;
			}
			if (aChild.getType() == NODETYPE.COMPONENT) {
				ReactUIComponent aComponent = aChild.getValueAsUIComponent();
				aComponent.getMarkup().addAttribute("key", "key_" + i);
				childList.push(aComponent.render());
				continue;
			}

			// Plain object children go to React unchanged.
			childList.push(aChild.getValue());
		}

		if (childList.length > 0) {
			return BridgeReact.createElement(type, attributes, childList);
		} else {
			return BridgeReact.createElement(type, attributes);
		}
	}

	/**
	 * index is the depth and becomes that many spaces of indentation; like render, this sorts the
	 * children in place. Nodes that are neither JSX nor component are logged by value.
	 */
	public void log(int index) throws Exception {

		String indent = "";
		for (int i = 0; i < index; i++) {
			indent += " ";
		}

		children.sort();

		for (int i = 0; i < children.length; i++) {
			Node aChild = children.$get(i);

			if (aChild.getType() == NODETYPE.JSX) {
				JSXElement anElement = aChild.getValueAsJSXElement();
				Logger.log(indent + "JSX(" + anElement.children.length + ")"
						+ ":" + anElement.type.toString() + ":"
						+ JSON.stringify(anElement.attributes));
				anElement.log(index + 1);
				continue;
			}

			if (aChild.getType() == NODETYPE.COMPONENT) {
				ReactUIComponent aComponent = aChild.getValueAsUIComponent();
				Logger.log(indent + "COMP("
						+ aComponent.getClass().getSimpleName() + ","
						+ aComponent.getMarkup().children.length + ")" + ":"
						+ aComponent.getMarkup().type.toString() + ":"
						+ JSON.stringify(aComponent.getMarkup().attributes));
				aComponent.getMarkup().log(index + 1);
				continue;
			}

			Logger.log(indent + "ELSE:" + aChild.getValue());
		}
	}
}
