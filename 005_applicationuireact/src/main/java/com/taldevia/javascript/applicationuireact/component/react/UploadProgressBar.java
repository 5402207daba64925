/*
 * A progress-bar panel constructed with a view form and a FileUploadField. Being a ReactPanel, it
 * inherits setClickHandler, and its constructor forwards only the component id.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.view.form.ViewForm;

public class UploadProgressBar extends ReactPanel {
	
	public UploadProgressBar(String aComponentId, ViewForm aForm, FileUploadField anInput) {
		super(aComponentId);
	}

	public void init() throws Exception {
	}
	
}
