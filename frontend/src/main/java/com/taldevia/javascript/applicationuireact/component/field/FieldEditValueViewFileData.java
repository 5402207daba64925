/*
 * Edits a file field through a file selector whose model only writes. An upload is copied into the
 * entity's FileData, and no upload clears the field.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.react.model.FileUpload;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.visualization.component.select.file.FileSelector;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.datatype.bytearray.ByteArray;
import com.taldevia.javascript.datatype.filedata.FileData;
import com.taldevia.javascript.util.file.FileUtil;

import java.util.List;

public class FieldEditValueViewFileData extends FieldEditValueView {

	public FieldEditValueViewFileData(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		ReactModel<? extends java.util.List<FileUpload>> aModel = new ReactModel<List<FileUpload>>() {
			@Override
			public List<FileUpload> getObject() {
				// Always null, so the selector is never given the field's current file.
				return null;
			}

			@Override
			public void setObject(List<FileUpload> aValue) {
				try {
					if (aValue != null) {
						// Only the first upload is used; any further files are ignored.
						FileUpload aFileUpload = aValue.get(0);
						if (aFileUpload != null) {
							FileData aFileData = (FileData) getModelField().getValue(getEntity());
							// An existing FileData is updated in place and then set again; a new
							// one is made only when the field is empty.
							if (aFileData == null) {
								aFileData = new FileData();
							}
							// The extension is taken from the file name the client sent, and the
							// uploaded bytes are wrapped in a ByteArray.
							aFileData.setExtension(FileUtil.getFileExtension(aFileUpload.getClientFileName()));
							aFileData.setData(new ByteArray(aFileUpload.getBytes()));
							getModelField().setValue(getEntity(), aFileData);
						} else {
							getModelField().setValue(getEntity(), null);
						}
					} else {
						getModelField().setValue(getEntity(), null);
					}
				} catch (Exception e) {
					// setObject declares no exceptions, so failures are only printed; the field
					// keeps whatever state the code had reached.
					e.printStackTrace();
				}
			}
		};
		FileSelector aFileSelector = new FileSelector("value", getView(), aModel);
		ReactStage.getStage().getComponentProvider().addChild(this, aFileSelector);
	}
}
