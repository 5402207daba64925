/*
 * Wraps one child of a JSXElement with its kind, optional id and insertion index. The initialize
 * methods set all four fields. The setValue methods change only the kind and value, which is how
 * JSXElement replaces a child by id without moving it.
 */
package com.taldevia.javascript.jsx;

public class Node {
	
	private NODETYPE type = null;
	private String id;
	private int index;
	private Object value = null;
	
	public void initializeAsObject(int anIndex, def.js.Object aValue) {
		type = NODETYPE.OBJECT;
		// Object children never get an id, so findChild cannot find them.
		id = null;
		index = anIndex;
		value = aValue;
	}
	
	public void initializeAsJSX(String anId, int anIndex, JSXElement aValue) {
		type = NODETYPE.JSX;
		id = anId;
		index = anIndex;
		value = aValue;
	}
	
	public void initializeAsComponent(String anId, int anIndex, ReactUIComponent aValue) {
		 type = NODETYPE.COMPONENT;
		 id = anId;
		 index = anIndex;
		 value = aValue;
	}
	
	public String getId() {
		return id;
	}
	
	public Object getValue() {
		return value;
	}
	
	public String getValueAsString() {
		return (String)value;
	}
	
	public JSXElement getValueAsJSXElement() {
		return (JSXElement) value;
	}
	
	public ReactUIComponent getValueAsUIComponent() {
		return (ReactUIComponent) value;
	}
	
	public void setValueString(String value) {
		// Keeps id and index, so the node stays at its place and can still be found by id.
		type = NODETYPE.OBJECT;
		this.value = value;
	}
	
	public void setValueUIComponent(ReactUIComponent value) {
		type = NODETYPE.COMPONENT;
		this.value = value;
	}
	
	public void setValueJSXElement(JSXElement value) {
		type = NODETYPE.JSX;
		this.value = value;
	}
	
	public NODETYPE getType() {
		return type;
	}
	
	public int getIndex() {
		return index;
	}
}
