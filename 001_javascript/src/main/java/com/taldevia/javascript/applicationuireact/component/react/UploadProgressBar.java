package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.view.form.ViewForm;

/**
 * Panel under the given id; init adds no children.
 */
public class UploadProgressBar extends ReactPanel
{
  public UploadProgressBar(String aComponentId, ViewForm aForm, FileUploadField anInput)
  {
    super(aComponentId);
  }

  @Override
  public void init() throws Exception {

  }
}
