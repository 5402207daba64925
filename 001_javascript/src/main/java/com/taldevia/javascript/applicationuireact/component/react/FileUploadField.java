package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.component.react.model.FileUpload;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.List;

/**
 * Upload input whose model holds a list of FileUpload entries; the model may use any subtype of
 * List.
 */
public class FileUploadField extends ReactUIComponent {
  private final ReactModel<? extends List<FileUpload>> model;

  public FileUploadField(String aComponentId, ReactModel<? extends List<FileUpload>> aModel) {
    super(aComponentId);
    model = aModel;
  }

  @Override
  public void init() throws Exception {

  }
}
