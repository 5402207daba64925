/*
 * Keeps an ordered array of child components and renders them, in insertion order, as the children
 * of one div. addComponent and removeComponent call autoUpdate after changing the array, while
 * clear only swaps in a fresh empty array.
 */
package com.taldevia.javascript.applicationuireact.component.list;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.bridge.react.JSX;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Array;

public class ComponentIteration extends ReactPanel {
	/**
	 * The array order is the render order, and push does no duplicate check, so the same component
	 * can appear twice.
	 */
	private Array<ReactUIComponent> componentList = new Array<ReactUIComponent>();

	public ComponentIteration(String aComponentId) {
		super(aComponentId);
	}
	
	@Override
	public void init() throws Exception {
	}

	public void clear() {
		this.componentList = new Array<ReactUIComponent>();
	}

	public void addComponent(ReactUIComponent aComponent) {
		this.componentList.push(aComponent);
		this.autoUpdate();
	}
	
	/**
	 * indexOf finds the first match, so a component added twice loses one copy per call; an absent
	 * component leaves the array unchanged but autoUpdate still runs.
	 */
	public void removeComponent(ReactUIComponent aComponent) {
		int anIndex = this.componentList.indexOf(aComponent);
		// a negative index would remove the last element
		if (anIndex >= 0) {
			this.componentList.splice(anIndex,1, new ReactUIComponent[0]);
		}
		this.autoUpdate();
	}
	
	@Override
	public JSX render() throws Exception {		
		JSXElement anElement = new JSXElement("div");
		for(final ReactUIComponent aChild: this.componentList) {
			anElement.addChildJSXElement(aChild.getMarkup());
		}
		return anElement.render();
	}
}
