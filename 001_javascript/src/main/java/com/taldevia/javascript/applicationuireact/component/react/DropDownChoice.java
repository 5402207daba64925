package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.List;

/**
 * Drop-down component whose selectable choices come from the subclass.
 */
public abstract class DropDownChoice<CHOICE> extends ReactUIComponent {

  public DropDownChoice(String aComponentId) {
    super(aComponentId);
  }

  /**
   * Subclasses must supply the model holding the list of choices.
   */
  public abstract ReactModel<? extends List<? extends CHOICE>> getChoicesModel();

  public void setModel(ReactModel<CHOICE> aModel) {

  }

  public void setChoiceRenderer(ChoiceRenderer<CHOICE> aChoiceRenderer ) {

  }

  @Override
  public void init() throws Exception {

  }
}
