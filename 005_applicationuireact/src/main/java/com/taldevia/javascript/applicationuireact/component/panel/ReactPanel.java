package com.taldevia.javascript.applicationuireact.component.panel;

import com.taldevia.javascript.bridge.react.State;
import com.taldevia.javascript.jsx.ReactUIComponent;

/**
 * Base for panel components. Every constructor only forwards its arguments to ReactUIComponent, so
 * any setup a panel needs belongs in the subclass.
 */
public abstract class ReactPanel extends ReactUIComponent {
	
	protected ReactPanel(String aComponentId) {
		super(aComponentId);
	}
	
	protected ReactPanel(String aComponentId, State aState) {
		super(aComponentId, aState);
	}
	
	protected ReactPanel(def.js.Object aProps) {
		super(aProps);
	}

	protected ReactPanel(def.js.Object aProps, boolean needLoadLayout) {
		super(aProps, needLoadLayout);
	}

	protected ReactPanel(def.js.Object aProps, State aState) {
		super(aProps, aState);
	}

	protected ReactPanel(def.js.Object aProps, State aState, boolean needLoadLayout) {
		super(aProps, aState, needLoadLayout);
	}

	
	
}
