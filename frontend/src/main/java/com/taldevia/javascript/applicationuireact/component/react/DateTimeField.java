/*
 * Binds a datetime-local input to a Date model by passing that type and its text pattern to
 * DateField.bind, which fills the starting text from the model, parses each edit back and stores
 * null when emptied.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Date;

/**
 * Date-and-time input component under the given id; init adds no children.
 */
public class DateTimeField extends ReactUIComponent {

  private final ReactModel<Date> model;

  public DateTimeField(String aComponentId, ReactModel<Date> aModel)
  {
    super(aComponentId, new JSXElement("input"));
    this.model = aModel;
    DateField.bind(this, aModel, "datetime-local", "yyyy-MM-ddTHH:mm");
  }

  @Override
  public void init() throws Exception {
  }
}
