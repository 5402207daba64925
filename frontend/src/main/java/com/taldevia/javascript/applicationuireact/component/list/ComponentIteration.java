/*
 * Keeps an ordered array of child components and renders them, in insertion order, as the children
 * of one div. Adding or removing a child triggers autoUpdate, and the markup is rebuilt from the
 * array on every render, so init has nothing to build.
 */
package com.taldevia.javascript.applicationuireact.component.list;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.bridge.react.JSX;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Array;

public class ComponentIteration extends ReactPanel {
	private Array<ReactUIComponent> componentList = new Array<>();

	public ComponentIteration(final String aComponentId) {
		super(aComponentId);
	}

	@Override
	public void init() throws Exception {
	}

	public void clear() {
		// clear swaps in a new array without calling autoUpdate, so the display empties only on
		// the next update.
		componentList = new Array<>();
	}

	public void addComponent(final ReactUIComponent aComponent) {
		componentList.push(aComponent);
		autoUpdate();
	}

	public void removeComponent(final ReactUIComponent aComponent) {
		final int anIndex = componentList.indexOf(aComponent);
		// splice with -1 would drop the last element
		if (anIndex >= 0) {
			componentList.splice(anIndex, 1);
		}
		autoUpdate();
	}

	@Override
	public JSX render() throws Exception {
		final JSXElement anElement = new JSXElement("div");
		for (final ReactUIComponent aChild : componentList) {
			anElement.addChildJSXElement(aChild.getMarkup());
		}
		return anElement.render();
	}
}
