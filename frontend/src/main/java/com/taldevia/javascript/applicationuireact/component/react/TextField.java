package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.dom.Event;

import java.util.function.Consumer;

/**
 * Text input whose value is held in a model of type T, converted to and from text by
 * createConverter.
 */
public class TextField<T> extends ReactUIComponent {

  private final ReactModel<T> model;

  public TextField(final String aComponentId, final ReactModel<T> aModel) {
    super(aComponentId, new JSXElement("input"));
    this.model = aModel;
    // The value type is not known here; without a converter the model must hold a String.
    final ValueEditor<T> anEditor = new ValueEditor<T>(aModel, (ITextFieldValueConverter<T>) createConverter(null));
    getMarkup().addAttribute("type", "text");
    try {
      getMarkup().addAttribute("defaultValue", anEditor.getStringValue());
    } catch (Exception e) {
      e.printStackTrace();
    }
    getMarkup().addAttribute("onChange", (Consumer<Event>) e -> {
      try {
        anEditor.setStringValue((String) e.target.$get("value"));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    });
  }

  @Override
  public void init() throws Exception {
  }

  /**
   * This base version returns null for every type; subclasses may override it.
   */
  protected ITextFieldValueConverter<?> createConverter(Class<?> aType) {
    return null;
  }
}
