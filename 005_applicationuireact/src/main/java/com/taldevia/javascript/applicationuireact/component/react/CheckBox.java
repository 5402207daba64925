/*
 * A check-box component built on ReactUIComponent: the constructor passes only the component id to
 * the base class, and init adds no setup of its own.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class CheckBox extends ReactUIComponent {

	public CheckBox(String aComponentId, ReactModel<Boolean> aModel) {
		super(aComponentId);
	}

	public void init() throws Exception {
	}

}
