/*
 * Builds a React element tree from Java before handing it to BridgeReact. Each child (a plain
 * object, a nested JSXElement or a ReactUIComponent) is wrapped in a Node that records its kind,
 * insertion index and optional id. The replace methods find a node by id anywhere in the tree,
 * including inside components' markup, and swap its value in place. render runs every behaviour on
 * this element, sorts the children, gives each one a positional key and renders it recursively
 * into BridgeReact.createElement. log prints the same tree with indentation.
 */
package com.taldevia.javascript.jsx;

import com.taldevia.javascript.bridge.react.BridgeReact;
import com.taldevia.javascript.bridge.react.JSX;
import com.taldevia.javascript.jsx.behaviour.Behaviour;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Array;

import jsweet.lang.JSON;

public class JSXElement {
	
	public static final Logger logger = Util.getLogger(JSXElement.class.getName());
	
	private final Object type;
	
	/**
	 * Each behaviour runs against this element, in the order added, at the start of every render.
	 */
	private final Array<Behaviour> behaviours = new Array<Behaviour>();
	
	//attributes
	private final def.js.Object attributes;
	
	//childs
	private final Array<Node> children = new Array<Node>();

	public JSXElement(Object aType) {
		type = aType;
		attributes = new def.js.Object();
	}

	/**
	 * Keeps the caller's attributes object itself, so later addAttribute calls also change that
	 * object.
	 */
	public JSXElement(Object aType, def.js.Object anAttributes) {
		type = aType;
		attributes = anAttributes;
	}
	
	public void clear() {
		// Empties the children only; attributes and behaviours stay, which lets a layout be
		// rebuilt on the same element.
		children.length = 0;
	}
	
	public void add(Behaviour ... aBehaviours) {
		for(Behaviour aBehaviour : aBehaviours) {
			behaviours.push(aBehaviour);
		}
	}
	
	public JSXElement addAttribute(String aName, Object aValue){
		attributes.$set(aName, aValue);
		return this;
	}
	
	public Object getAttribute(String aName){
		return attributes.$get(aName);
	}
	
	public JSXElement addChildObject(def.js.Object aChild) {
		Node aNode = new Node();
		// The child's position at insertion becomes its index, so the first child gets 0 and the
		// third gets 2.
		aNode.initializeAsObject(children.length, aChild);
		children.push(aNode);
		return this;
	}
	
	public JSXElement addChildJSXElement(JSXElement aChild) {
		Node aNode = new Node();
		aNode.initializeAsJSX(null, children.length, aChild);
		children.push(aNode);
		return this;
	}
	
	public JSXElement addChildIdentifiedJSXElement(String anId, JSXElement aChild) {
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
	
	public JSXElement addChildIdentifiedUIComponent(String anId, ReactUIComponent aChild) {
		Node aNode = new Node();
		aNode.initializeAsComponent(anId, children.length, aChild);
		children.push(aNode);
		return this;
	}
	
	public void replaceUIComponent(String anId, ReactUIComponent aChild){
		Node aNode = findChild(anId);
		if(aNode!=null) {
			// The found node keeps its id and index; only its kind and value change.
			aNode.setValueUIComponent(aChild);
		}
		else{
			String message = "Cannot find component from id("+anId+")";
			logger.warning(message);
			new Exception(message).printStackTrace();
		}
	}
	
	public void replaceJSXElement(String anId, JSXElement aChild){
		Node aNode = findChild(anId);
		if(aNode!=null) {
			aNode.setValueJSXElement(aChild);
		}
		else{
			String message = "Cannot find component from id("+anId+")";
			logger.warning(message);
		}
	}
	
	/**
	 * Searches depth first: each JSX or component child is checked by id before its own subtree,
	 * so the first match in tree order wins. Object children are skipped, and children without an
	 * id never match.
	 */
	private Node findChild(String anId){
		for(Node aChild : children) {
			if(aChild.getType()==NODETYPE.JSX) {
				if(anId.equals(aChild.getId())) {
					return aChild;
				}
			 	JSXElement anElement = aChild.getValueAsJSXElement();
			 	Node aNode = anElement.findChild(anId);
			 	if(aNode!=null) {
			 		return aNode;
			 	}
			}
			if(aChild.getType()==NODETYPE.COMPONENT) {
				if(anId.equals(aChild.getId())) {
					return aChild;
				}
				ReactUIComponent aComponent = aChild.getValueAsUIComponent();
				Node aNode = aComponent.getMarkup().findChild(anId);
			 	if(aNode!=null) {
			 		return aNode;
			 	}
			}
		}
		return null;
	}
	
	public JSX render() throws Exception {
		
		for(Behaviour aBehaviour : behaviours) {
			aBehaviour.process(this);
		}
		// Sorted in place with the default ordering before keys are given, so each key follows the
		// position after sorting.
		children.sort();

		Array<Object> childList = new Array<Object>();
		for(int i=0; i<children.length; ++i) {
			Node aChild = children.$get(i);
			if(aChild.getType()==NODETYPE.JSX) {
				JSXElement anElement = aChild.getValueAsJSXElement();
				// Writes the key into the child's own attributes, overwriting any key from an
				// earlier render, so the third child always gets key_2.
				anElement.addAttribute("key","key_"+i);
				childList.push(anElement.render());
			}
			else if(aChild.getType()==NODETYPE.COMPONENT) {
				ReactUIComponent aComponent = aChild.getValueAsUIComponent();
				aComponent.getMarkup().addAttribute("key","key_"+i);
				childList.push(aComponent.render());
			}
			else {
				childList.push(aChild.getValue());
			}
		}
		// With no children, createElement is called without a child list.
		if(childList.length>0) {
			return BridgeReact.createElement(type, attributes, childList);
		}
		else {
			return BridgeReact.createElement(type, attributes);
		}
	}
	
	public void log(int index)  throws Exception{
		// Adds one space of indent for each nesting level, so level 3 gets three spaces.
		String indent="";
		for(int k=0; k<index; ++k){
			indent+=" ";
		}
		// Sorts in place just as render does, so logging can also change the stored order.
		children.sort();
		for(int i=0; i<children.length; ++i) {
			Node aChild = children.$get(i);
			if(aChild.getType()==NODETYPE.JSX) {
				JSXElement anElement = aChild.getValueAsJSXElement();
				Logger.log(indent+'J'+"SX("+anElement.children.length+"):"+anElement.type.toString()+
						":"+JSON.stringify(anElement.attributes));				
				anElement.log(index+1);
			}
			else if(aChild.getType()==NODETYPE.COMPONENT) {
				ReactUIComponent aComponent = aChild.getValueAsUIComponent();
				Logger.log(indent+'C'+"OMP("+aComponent.getClass().getSimpleName()+","+
						aComponent.getMarkup().children.length+"):"+aComponent.getMarkup().type.toString()+
						":"+JSON.stringify(aComponent.getMarkup().attributes));
				aComponent.getMarkup().log(index+1);
			}
			else {
				Logger.log(indent+'E'+"LS"+"E:"+String.valueOf(aChild.getValue()));
			}
		}
	}
}
