/*
 * A date input component that passes its id to ReactUIComponent and holds the given Date model in
 * a final field for its whole lifetime; init adds no setup.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Date;

public class DateField extends ReactUIComponent {
	
	private final ReactModel<Date> model;

	public DateField(String aComponentId, ReactModel<Date> aModel) {
		super(aComponentId);
		model = aModel;
	}

	public void init() throws Exception {
	}
	
}
