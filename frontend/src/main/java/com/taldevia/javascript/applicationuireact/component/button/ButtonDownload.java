/*
 * A Button preset with the DOWNLOAD key, built from a model of the file and a model of its name;
 * buildButtonFile is a static factory that only calls the constructor.
 */
package com.taldevia.javascript.applicationuireact.component.button;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

import def.dom.File;

public class ButtonDownload extends Button {
	/**
	 * Both models go only to buildLink, whose result becomes the processor that Button stores and
	 * calls on click.
	 */
	public ButtonDownload(String aComponentId, String aButtonName, ReactModel<File> aFileModel, ReactModel<String> aFileNameModel) throws Exception {
		super(aComponentId, ButtonKey.DOWNLOAD, aButtonName, buildLink(aFileModel, aFileNameModel));

	}

	private static ReactClickProcessor buildLink(ReactModel<File> aFileModel, ReactModel<String> aFileNameModel) {
		return null;
	}

	public static ButtonDownload buildButtonFile(String aComponentId, String aButtonName, ReactModel<File> aFileModel,
			ReactModel<String> aFileNameModel) throws Exception {
		ButtonDownload aButton = new ButtonDownload(aComponentId, aButtonName, aFileModel, aFileNameModel);
		return aButton;
	}

}
