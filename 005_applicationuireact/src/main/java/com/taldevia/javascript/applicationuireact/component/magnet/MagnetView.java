/*
 * Shows one entity as a panel made of a title and a set of actions. The constructor looks up the
 * entity's model descriptor by entity name and creates an ActionMagnet with the id "actions". It
 * then calls init, so a finished view exists as soon as construction returns. init fills the
 * magnet, then adds a "data" title built from the descriptor's display of the entity, and then the
 * magnet itself.
 */
package com.taldevia.javascript.applicationuireact.component.magnet;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;

public class MagnetView extends ReactPanel {

  private final FrontendEntity entity;
  private final FrontEndModelEntity descriptorEntity;
  private final IReactView form;
  private final ActionMagnet actionMagnet;

  public MagnetView(String aComponentId, IReactView aForm, FrontendEntity anEntity, Orientation anOrientation) throws Exception {

    super(aComponentId);

    form = aForm;
    entity = anEntity;
    // The descriptor comes from the model singleton keyed by entity name. The entity must
    // therefore be non-null and its name must be known to the model.
    descriptorEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());

    actionMagnet = new ActionMagnet("actions", form, entity, anOrientation);

    this.init();
  }

  public FrontendEntity getEntity() {
    return entity;
  }

  public FrontEndModelEntity getDescriptorEntity() {
    return descriptorEntity;
  }

  public ActionMagnet getActionMagnet() {
    return actionMagnet;
  }

  public void init() throws Exception {
    // The magnet is filled before it is attached, so its buttons exist when it joins this panel.
    this.actionMagnet.init();
    // The title is added before the actions, so it comes first among this panel's children.
    ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTitle("data", this.descriptorEntity.display(this.entity)));
    ReactStage.getStage().getComponentProvider().addChild(this, this.actionMagnet);
  }

}
