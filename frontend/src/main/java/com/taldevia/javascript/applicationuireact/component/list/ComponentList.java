/*
 * Base for panels that lay out a list of child components: each mutation changes the shared array
 * and then calls the subclass's initPrivate, which rebuilds the panel markup from
 * getComponentList.
 */
package com.taldevia.javascript.applicationuireact.component.list;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Array;

public abstract class ComponentList extends ReactPanel {
	private Array<ReactUIComponent> componentList = new Array<>();

	protected ComponentList(final String aComponentId) {
		super(aComponentId);
	}

	@Override
	public void init() throws Exception {
		initPrivate();
	}

	protected abstract void initPrivate();

	protected Array<ReactUIComponent> getComponentList() {
		return componentList;
	}

	public void clear() {
		componentList = new Array<>();
		initPrivate();
	}

	/**
	 * Rebuilds the markup but skips autoUpdate, so several children can be added before one
	 * refresh.
	 */
	public void addComponentWithoutUpdate(final ReactUIComponent aComponent) {
		componentList.push(aComponent);
		initPrivate();
	}

	public void addComponent(final ReactUIComponent aComponent) {
		componentList.push(aComponent);
		initPrivate();
		autoUpdate();
	}

	public void removeComponent(final ReactUIComponent aComponent) {
		final int anIndex = componentList.indexOf(aComponent);
		// splice with -1 would drop the last element
		if (anIndex >= 0) {
			componentList.splice(anIndex, 1);
		}
		// Markup is rebuilt and refreshed even when the component was not in the list.
		initPrivate();
		autoUpdate();
	}
}
