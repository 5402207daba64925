/*
 * Binds a time input to a Date model through DateField.bind with an hours-and-minutes pattern: the
 * model's date shows as text, each edit is parsed back, and emptying stores null.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Date;

public class TimeField extends ReactUIComponent {

  private final ReactModel<Date> model;

  public TimeField(String aComponentId, ReactModel<Date> aModel)
  {
    super(aComponentId, new JSXElement("input"));
    this.model = aModel;
    DateField.bind(this, aModel, "time", "HH:mm");
  }

  @Override
  public void init() throws Exception {
  }
}
