/*
 * Abstract panel that holds an array of child components for its subclasses. It calls the subclass
 * hook initPrivate once from init and again after every change, so subclasses can rebuild their
 * children from getComponentList.
 */
package com.taldevia.javascript.applicationuireact.component.list;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Array;

public abstract class ComponentList extends ReactPanel {
	private Array<ReactUIComponent> componentList = new Array<ReactUIComponent>();
	
	protected ComponentList(String aComponentId) {
		super(aComponentId);
	}

	@Override
	public void init() throws Exception {
		this.initPrivate();
	}

	protected abstract void initPrivate();
	
	protected Array<ReactUIComponent> getComponentList() {
		return this.componentList;
	}

	public void clear() {
		this.componentList = new Array<ReactUIComponent>();
		this.initPrivate();
	}
	
	/**
	 * Pushes and reruns initPrivate but skips autoUpdate, so several components can be added
	 * before a single refresh is requested.
	 */
	public void addComponentWithoutUpdate(ReactUIComponent aComponent) {
		this.componentList.push(aComponent);
		this.initPrivate();
	}

	public void addComponent(ReactUIComponent aComponent) {
		this.componentList.push(aComponent);
		this.initPrivate();
		this.autoUpdate();
	}

	/**
	 * Only the first matching entry is removed; initPrivate and autoUpdate run even when the
	 * component was not found.
	 */
	public void removeComponent(ReactUIComponent aComponent) {
		int anIndex = this.componentList.indexOf(aComponent);
		// a negative index would remove the last element
		if (anIndex >= 0) {
			this.componentList.splice(anIndex,1, new ReactUIComponent[0]);
		}
		this.initPrivate();
		this.autoUpdate();
	}
}
