/*
 * A String text field whose constructor sets type="password" on its markup, so the rendered input
 * masks what is typed.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;

public class PasswordTextField extends TextField<String> {

	public PasswordTextField(String aComponentId, ReactModel<String> aModel) {
		super(aComponentId, aModel);
		getMarkup().addAttribute("type", "password");
	}

	@Override
	public void init() throws Exception {
	}

}
