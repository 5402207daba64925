package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Date;

/**
 * Date input component under the given id; init adds no children.
 */
public class DateField extends ReactUIComponent {

  private final ReactModel<Date> model;

  public DateField(String aComponentId, ReactModel<Date> aModel)
  {
    super(aComponentId);
    this.model = aModel;
  }

  @Override
  public void init() throws Exception {
  }
}
