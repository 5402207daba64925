package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

/**
 * Text input whose value is held in a model of type T.
 */
public class TextField<T> extends ReactUIComponent {

  private final ReactModel<T> model;

  public TextField(final String aComponentId, final ReactModel<T> aModel) {
    super(aComponentId);
    this.model = aModel;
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
