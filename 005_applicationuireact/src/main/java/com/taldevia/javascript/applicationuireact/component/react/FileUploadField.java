/*
 * A file upload input that holds a model of FileUpload entries, each giving a file name and its
 * bytes. The wildcard type lets callers pass a model of any List subtype.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.component.react.model.FileUpload;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.List;

public class FileUploadField extends ReactUIComponent {
	private final ReactModel<? extends List<FileUpload>> model;

	public FileUploadField(String aComponentId, ReactModel<? extends List<FileUpload>> aModel) {
		super(aComponentId);
		model = aModel;
	}

	public void init() throws Exception {
	}
	
}
