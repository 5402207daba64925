package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.dom.Event;

import java.util.function.Consumer;

/**
 * Checkbox input under the given id, checked when the model holds TRUE; a click writes the new
 * state to the model. init adds nothing to it.
 */
public class CheckBox extends ReactUIComponent
{
  public CheckBox(String aComponentId, ReactModel<Boolean> aModel)
  {
    super(aComponentId, new JSXElement("input"));
    getMarkup().addAttribute("type", "checkbox");
    try {
      getMarkup().addAttribute("defaultChecked", Boolean.TRUE.equals(aModel.getObject()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    getMarkup().addAttribute("onChange", (Consumer<Event>) e -> {
      try {
        aModel.setObject((Boolean) e.target.$get("checked"));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    });
  }

  @Override
  public void init() throws Exception {

  }
}
