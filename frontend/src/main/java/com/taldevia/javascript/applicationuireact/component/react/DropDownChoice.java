/*
 * Drives an HTML select from a choices model and a selection model. setModel and setChoiceRenderer
 * each clear the markup and rebuild it, so they can be called in either order, and the options
 * appear once both are set. The renderer supplies each option's value and label, including the
 * label of the leading empty entry.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.dom.Event;
import def.dom.HTMLSelectElement;

import java.util.List;
import java.util.function.Consumer;

/**
 * Drop-down component whose selectable choices come from the subclass. It shows a no-selection
 * entry, then one option per choice, and writes the picked choice (null for the first entry) to
 * the model.
 */
public abstract class DropDownChoice<CHOICE> extends ReactUIComponent {

  private ReactModel<CHOICE> model;
  private ChoiceRenderer<CHOICE> choiceRenderer;

  public DropDownChoice(String aComponentId) {
    super(aComponentId, new JSXElement("select"));
  }

  public abstract ReactModel<? extends List<? extends CHOICE>> getChoicesModel();

  public void setModel(ReactModel<CHOICE> aModel) {
    model = aModel;
    getMarkup().clear();
    loadLayout();
  }

  public void setChoiceRenderer(ChoiceRenderer<CHOICE> aChoiceRenderer ) {
    choiceRenderer = aChoiceRenderer;
    getMarkup().clear();
    loadLayout();
  }

  /**
   * Builds the options once both the model and the renderer are set.
   */
  @Override
  protected void loadLayout() {
    if (model == null || choiceRenderer == null) {
      return;
    }
    try {
      final List<? extends CHOICE> aChoices = getChoicesModel().getObject();
      final CHOICE aSelection = model.getObject();
      // Stays "" when the selection is null or equals no choice, so the leading empty option is
      // shown as selected.
      String aSelectedId = "";
      getMarkup().addChildJSXElement(new JSXElement("option").addAttribute("value", "").addChildObject((def.js.Object) (Object) choiceRenderer.getDisplayValue(null)));
      for (int i = 0; aChoices != null && i < aChoices.size(); i++) {
        String anId = choiceRenderer.getIdValue(aChoices.get(i), i);
        // Matching uses equals; if several choices equal the selection, the last one's id wins.
        if (((Object) aChoices.get(i)).equals(aSelection)) {
          aSelectedId = anId;
        }
        getMarkup().addChildJSXElement(new JSXElement("option").addAttribute("value", anId).addChildObject((def.js.Object) (Object) choiceRenderer.getDisplayValue(aChoices.get(i))));
      }
      getMarkup().addAttribute("defaultValue", aSelectedId).addAttribute("onChange", (Consumer<Event>) e -> {
        // The select index is offset by the leading entry: with choices [A, B], index 0 stores
        // null, 1 stores A and 2 stores B. The handler reads the list fetched at build time, so
        // later changes to the choices model show only after a rebuild.
        int anIndex = (int) ((HTMLSelectElement) (Object) e.target).selectedIndex;
        try {
          model.setObject(anIndex > 0 ? aChoices.get(anIndex - 1) : null);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void init() throws Exception {

  }
}
