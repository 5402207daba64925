package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

/**
 * Leaf component under the given id; init adds nothing to it.
 */
public class CheckBox extends ReactUIComponent
{
  public CheckBox(String aComponentId, ReactModel<Boolean> aModel)
  {
    super(aComponentId);
  }

  @Override
  public void init() throws Exception {

  }
}
