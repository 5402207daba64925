/*
 * Builds the actions cell of an entity list row: a vertical list of image buttons that open the
 * row's entity for display, edit or delete, then an empty horizontal container. init asks
 * createButtonList for the buttons. createButtonList checks the canDisplay, canEdit and canDelete
 * hooks before calling the matching instance builder. Each instance builder hands this cell's view
 * and entity to a public static builder. The static builders hold the click behaviour: each button
 * tells the view's navigator to go to a view for the entity's name and id.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.action;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.interaction.IReactInteraction;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;

public class ActionCell extends ReactPanel {

  /**
   * View whose navigator every button built for this cell uses; it is handed unchanged to the
   * static builders.
   */
  private final IReactView currentForm;

  /**
   * Row entity whose name and id the buttons navigate to.
   */
  private final FrontendEntity object;

  protected ActionCell(final String aComponentId, final IReactView aCurrentForm, final FrontendEntity anObject) throws Exception {
    super(aComponentId);
    this.currentForm = aCurrentForm;
    this.object = anObject;
  }

  @Override
  public void init() throws Exception {
    // The button container is filled before it is added, and the supply container is added after
    // it, so the buttons come first among this cell's children.
    final ComponentList aButtonComponentList = ReactStage.getStage().getComponentProvider()
        .buildContainer("button-list", Orientation.VERTICAL);
    final ArrayList<IReactInteraction> aButtonList = createButtonList();
    // When no button is built, the vertical container is still added, just empty.
    if (!Util.isCollectionEmptyOrNull(aButtonList)) {
      for (IReactInteraction aButton : aButtonList) {
        // Every button gets the same id "interaction" inside its container.
        aButtonComponentList.addComponent(aButton.buildComponent("interaction"));
      }
    }
    ReactStage.getStage().getComponentProvider().addChild(this, aButtonComponentList);
    // Nothing is put in this horizontal container here; it only takes its place after the buttons.
    final ComponentList aSupplyButtonComponentList = ReactStage.getStage().getComponentProvider()
        .buildContainer("supply-button-list", Orientation.HORIZONTAL);
    ReactStage.getStage().getComponentProvider().addChild(this, aSupplyButtonComponentList);
  }

  public IReactView getCurrentForm() {
    return this.currentForm;
  }

  public FrontendEntity getObject() {
    return this.object;
  }

  /**
   * Order is display, edit, delete. A builder that returns null drops only its own button, so with
   * all hooks true and no nulls the list holds three entries.
   */
  protected ArrayList<IReactInteraction> createButtonList() throws Exception {
    final ArrayList<IReactInteraction> aButtonList = new ArrayList<>();
    if (canDisplay()) {
      final IReactInteraction anInteraction = buildDisplayLink();
      if (anInteraction != null) {
        aButtonList.add(anInteraction);
      }
    }
    if (canEdit()) {
      final IReactInteraction anInteraction = buildEditLink();
      if (anInteraction != null) {
        aButtonList.add(anInteraction);
      }
    }
    if (canDelete()) {
      final IReactInteraction anInteraction = buildDeleteLink();
      if (anInteraction != null) {
        aButtonList.add(anInteraction);
      }
    }
    return aButtonList;
  }

  /**
   * The hooks all default to true; a subclass overrides one to leave that button out.
   */
  protected boolean canDisplay() {
    return true;
  }

  protected boolean canEdit() {
    return true;
  }

  protected boolean canDelete() {
    return true;
  }

  /**
   * The instance builders pass this cell's view and entity to the static ones, so a subclass can
   * replace a single button by overriding its builder.
   */
  protected IReactInteraction buildDisplayLink() throws Exception {
    return buildDisplayLink(this.currentForm, this.object);
  }

  protected IReactInteraction buildEditLink() throws Exception {
    return buildEditLink(this.currentForm, this.object);
  }

  protected IReactInteraction buildDeleteLink() throws Exception {
    return buildDeleteLink(this.currentForm, this.object);
  }

  /**
   * The second argument is null and the ButtonKey picks the button. The listener never touches
   * aRefresh, so a click only navigates to the display view.
   */
  public static IReactInteraction buildDisplayLink(final IReactView aCurrentForm, final FrontendEntity anObject) throws Exception {
    return ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.DISPLAY, new ReactClickProcessor() {

      @Override
      public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
        aCurrentForm.getViewNavigator().navigateToDisplay(anObject.getEntityName(), anObject.getEntityId());
      }
    });
  }

  /**
   * Same shape as buildDisplayLink, but the click opens the edit view.
   */
  public static IReactInteraction buildEditLink(final IReactView aCurrentForm, final FrontendEntity anObject) throws Exception {
    return ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.EDIT, new ReactClickProcessor() {

      @Override
      public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
        aCurrentForm.getViewNavigator().navigateToEdit(anObject.getEntityName(), anObject.getEntityId());
      }
    });
  }

  /**
   * The click only navigates to the delete view for the entity; no deletion happens in this
   * method.
   */
  public static IReactInteraction buildDeleteLink(final IReactView aCurrentForm, final FrontendEntity anObject) throws Exception {
    return ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.DELETE, new ReactClickProcessor() {

      @Override
      public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
        aCurrentForm.getViewNavigator().navigateToDelete(anObject.getEntityName(), anObject.getEntityId());
      }
    });
  }

}
