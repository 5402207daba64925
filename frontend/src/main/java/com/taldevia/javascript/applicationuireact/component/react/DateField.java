package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.datatype.util.converter.DateConverter;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import def.dom.Event;
import def.js.Date;

import java.util.function.Consumer;

/**
 * Date input component under the given id; init adds no children.
 */
public class DateField extends ReactUIComponent {

  private final ReactModel<Date> model;

  public DateField(String aComponentId, ReactModel<Date> aModel)
  {
    super(aComponentId, new JSXElement("input"));
    this.model = aModel;
    bind(this, aModel, "date", "yyyy-MM-dd");
  }

  /**
   * Makes the component's markup an input of the given type showing the model's date as text in
   * the pattern, the one the input type uses. An edit is parsed back with the same pattern, and
   * an emptied input stores null.
   */
  static void bind(ReactUIComponent aComponent, ReactModel<Date> aModel, String aType, String aPattern)
  {
    final DateConverter aConverter = new DateConverter(aPattern);
    aComponent.getMarkup().addAttribute("type", aType);
    try {
      aComponent.getMarkup().addAttribute("defaultValue", aConverter.formatAsString(aModel.getObject()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    aComponent.getMarkup().addAttribute("onChange", (Consumer<Event>) e -> {
      try {
        String aValue = (String) e.target.$get("value");
        aModel.setObject(Util.isEmptyOrNull(aValue) ? null : aConverter.parseFromString(aValue));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    });
  }

  @Override
  public void init() throws Exception {
  }
}
