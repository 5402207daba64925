/*
 * Builds a panel of action buttons for one entity shown in a form. Each init clears the button
 * container and adds one button per data interaction the form reports for the entity's name and
 * id. It then appends one grouped component holding the processor's existing-entity transition
 * interactions, bound to this entity, and attaches the container to the panel. clearButtons and
 * addButton work on the same container between inits.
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

public class ActionMagnet extends ReactPanel
{
  private final IReactView form;
  private final FrontendEntity object;
  private final Orientation orientation;
  /**
   * Built once in the constructor from the stage's component provider with the given orientation;
   * init refills this container rather than creating a new one.
   */
  private final ComponentList buttonList;

  public ActionMagnet(String aComponentId, IReactView aForm, FrontendEntity anObject, Orientation anOrientation) throws Exception
  {
    super(aComponentId);

    form = aForm;
    object = anObject;
    orientation = anOrientation;

    buttonList = ReactStage.getStage().getComponentProvider().buildContainer("button-list", orientation);
  }

  public final FrontendEntity getObject()
  {
    return object;
  }

  public final IReactView getForm()
  {
    return form;
  }

  public void clearButtons()
  {
    buttonList.clear();
  }


  public void addButton(IReactInteraction aButton) throws Exception
  {
    buttonList.addComponent(aButton.buildComponent("interaction"));
  }


  @Override
  public void init() throws Exception
  {
    // Clearing first keeps a repeated init from stacking a second copy of every button.
    buttonList.clear();

    ArrayList<? extends IInteraction<?>> aDataInteractionList = form.getDataInteractionList(object.getEntityName(), object.getEntityId());
    // A null or empty list adds no data buttons; each item must be an IReactInteraction, or the
    // cast throws.
    if (!Util.isCollectionEmptyOrNull(aDataInteractionList))
    {
      for (IInteraction<?> anInteraction : aDataInteractionList)
      {
        addButton((IReactInteraction) anInteraction);
      }
    }

    Collection<Transition> aTransitions = form.getProcessor().getTransitions(TransitionFilter.EXISTING_ENTITY_TRANSITIONFILTER);
    // The provider gives every transition interaction this magnet's entity, so each one acts on
    // the displayed object.
    List<IReactInteraction> anInteractions = form.getProcessor().buildTransitionInteractions(aTransitions, new TransitionEntityProvider<FrontendEntity>()
    {
      @Override
      public FrontendEntity getEntity()
      {
        return object;
      }
    });

    // All transitions go into one component, so they sit after the data buttons as a single item
    // of the list.
    ReactUIComponent aTransitionsComponent = form.getProcessor().buildInteractionsComponent("interaction", orientation, anInteractions);
    buttonList.addComponent(aTransitionsComponent);
    ReactStage.getStage().getComponentProvider().addChild(this, buttonList);
  }
}
