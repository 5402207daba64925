/*
 * Generic text input bound to a ReactModel of value type T, extended by NumberTextField,
 * PasswordTextField and UrlTextField. createConverter is an overridable hook for a type-specific
 * ITextFieldValueConverter and returns null here.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class TextField<T> extends ReactUIComponent {
	
	private final ReactModel<T> model;

	public TextField(String aComponentId, ReactModel<T> aModel) {
		super(aComponentId);
		model = aModel;
	}

	public void init() throws Exception {
	}
	
	protected ITextFieldValueConverter<?> createConverter(Class<?> aType) {
		return null;
	}
	
}
