/*
 * A TextField over a String model; it overrides the inherited init without adding any setup.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;

public class UrlTextField extends TextField<String> {

	public UrlTextField(String aComponentId, ReactModel<String> aModel) {
		super(aComponentId, aModel);
	}

	@Override
	public void init() throws Exception {
	}

}
