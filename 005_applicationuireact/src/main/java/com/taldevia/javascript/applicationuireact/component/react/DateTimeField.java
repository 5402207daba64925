/*
 * A combined date and time input component that passes its id to ReactUIComponent and holds the
 * given Date model in a final field; init adds no setup.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Date;

public class DateTimeField extends ReactUIComponent {

	private final ReactModel<Date> model;

	public DateTimeField(String aComponentId, ReactModel<Date> aModel) {
		super(aComponentId);
		model = aModel;
	}

	public void init() throws Exception {
	}
	
}
