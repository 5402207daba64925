/*
 * Builds the action buttons for a single entity inside a form. The constructor gets a
 * "button-list" container, laid out in the given orientation, from the stage's component provider.
 * init refills that container in two steps: first one button for each data interaction the form
 * reports for the entity, then a single component holding the workflow transitions that pass the
 * existing-entity filter. Finally it attaches the container to this panel. addButton and
 * clearButtons let callers change the same container directly.
 */
package com.taldevia.javascript.applicationuireact.component.magnet;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationui.interaction.IInteraction;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.interaction.IReactInteraction;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.transition.Transition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ActionMagnet extends ReactPanel {

  private final FrontendEntity object;
  private final IReactView form;
  private final Orientation orientation;
  /**
   * The container is created once, in the constructor, and reused by every init, addButton and
   * clearButtons call.
   */
  private final ComponentList buttonList;

  public ActionMagnet(String aComponentId, IReactView aForm, FrontendEntity anObject, Orientation anOrientation) throws Exception {
    super(aComponentId);
    this.form = aForm;
    this.object = anObject;
    this.orientation = anOrientation;
    this.buttonList = ReactStage.getStage().getComponentProvider().buildContainer("button-list", this.orientation);
  }

  public final FrontendEntity getObject() {
    return this.object;
  }

  public final IReactView getForm() {
    return this.form;
  }

  public void clearButtons() {
    this.buttonList.clear();
  }

  public void addButton(IReactInteraction aButton) throws Exception {
    // The interaction builds its own component with the "interaction" id, and that component is
    // appended after whatever the list already holds.
    this.buttonList.addComponent((ReactUIComponent) aButton.buildComponent("interaction"));
  }

  public void init() throws Exception {

    // Clearing first makes init rebuild the button set from scratch, so running it again does not
    // stack duplicate buttons in the list.
    this.buttonList.clear();

    // Data interactions are looked up by the entity's name and id.
    ArrayList<? extends IInteraction<?>> aDataInteractionList = this.form.getDataInteractionList(this.object.getEntityName(), this.object.getEntityId());
    // A null or empty result adds no data buttons, and the transition step still runs.
    if (!Util.isCollectionEmptyOrNull(aDataInteractionList)) {
      for (IInteraction<?> anInteraction : aDataInteractionList) {
        // Each data interaction is cast to IReactInteraction, so the form must return React
        // interactions here.
        this.addButton((IReactInteraction) anInteraction);
      }
    }

    Collection<Transition> aTransitions = this.form.getProcessor().getTransitions(TransitionFilter.EXISTING_ENTITY_TRANSITIONFILTER);
    // The provider always returns the entity fixed at construction, so every transition
    // interaction acts on that entity.
    List<IReactInteraction> anInteractions = this.form.getProcessor().buildTransitionInteractions(aTransitions, new TransitionEntityProvider<FrontendEntity>() {
      @Override
      public FrontendEntity getEntity() {
        return ActionMagnet.this.object;
      }
    });
    // All transition interactions are grouped into one component. It is added after the data
    // buttons, so transitions appear last in the list.
    ReactUIComponent aTransitionsComponent = this.form.getProcessor().buildInteractionsComponent("interaction", this.orientation, anInteractions);
    this.buttonList.addComponent(aTransitionsComponent);

    ReactStage.getStage().getComponentProvider().addChild(this, this.buttonList);

  }

}
