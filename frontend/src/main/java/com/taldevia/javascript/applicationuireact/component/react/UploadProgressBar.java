package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.view.form.ViewForm;
import com.taldevia.javascript.jsx.JSXElement;

/**
 * Panel under the given id showing an upload progress bar, left at 0 (nothing reports upload
 * progress to it); init adds no children.
 */
public class UploadProgressBar extends ReactPanel
{
  public UploadProgressBar(String aComponentId, ViewForm aForm, FileUploadField anInput)
  {
    super(aComponentId);
  }

  @Override
  protected void loadLayout() {
    getMarkup().addChildJSXElement(new JSXElement("progress").addAttribute("max", 100).addAttribute("value", 0));
  }

  @Override
  public void init() throws Exception {

  }
}
