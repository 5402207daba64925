/*
 * Edits a file-valued entity field through a file selector. init builds a model that only writes,
 * and adds the selector as this view's child under the "value" id. When files are chosen, only the
 * first upload is used. Its client file name gives the extension and its bytes become the data of
 * the field's FileData, which is created if the field is empty. A null list or a null first entry
 * clears the field.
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
		ReactModel<? extends List<FileUpload>> aModel = new ReactModel<List<FileUpload>>() {
			
			@Override
			public List<FileUpload> getObject() {
				// Always returns null, so the selector is never given the field's current file.
				return null;
			}

			@Override
			public void setObject(List<FileUpload> aValue) {
				try {
					if (aValue != null) {
						// On an empty list, get(0) throws; the catch below prints the error and
						// the field keeps its old value.
						FileUpload aFileUpload = aValue.get(0);
						if (aFileUpload != null) {
							FileData aFileData = (FileData) getModelField().getValue(getEntity());
							// An existing FileData is reused and changed in place, so both the
							// extension and the data are overwritten.
							if (aFileData == null) {
								aFileData = new FileData();
							}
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
					// Exceptions are printed and not rethrown, so the selector never sees that a
					// write failed.
					e.printStackTrace();
				}
			}
		};
		FileSelector aFileSelector = new FileSelector("value", getView_2(), aModel);
		ReactStage.getStage().getComponentProvider().addChild(this, aFileSelector);
	}
}
