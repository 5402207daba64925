/*
 * A TextField for numeric values of type T; it overrides the inherited init with an empty one.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;

public class NumberTextField<T> extends TextField<T> {

	public NumberTextField(String aComponentId, ReactModel<T> aModel) {
		super(aComponentId, aModel);
	}

	@Override
	public void init() throws Exception {
	}

}
