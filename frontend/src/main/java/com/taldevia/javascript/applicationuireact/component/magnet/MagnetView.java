/*
 * Displays one entity as a titled panel followed by its action buttons. The constructor looks up
 * the entity's model descriptor by entity name, creates the ActionMagnet under "actions" with the
 * given orientation, then calls init. init fills the magnet and adds the title, built from the
 * descriptor's display of the entity, ahead of the magnet.
 */
package com.taldevia.javascript.applicationuireact.component.magnet;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;

public class MagnetView extends ReactPanel
{
  private final IReactView form;
  private final FrontendEntity entity;
  private final FrontEndModelEntity descriptorEntity;
  private final ActionMagnet actionMagnet;

  public MagnetView(String aComponentId, IReactView aForm, FrontendEntity anEntity, Orientation anOrientation) throws Exception
  {
    super(aComponentId);

    form = aForm;
    entity = anEntity;
    descriptorEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());

    actionMagnet = new ActionMagnet("actions", form, entity, anOrientation);

    // Runs last because init reads descriptorEntity and actionMagnet, which must be assigned by
    // then.
    init();
  }

  public FrontendEntity getEntity()
  {
    return entity;
  }

  public FrontEndModelEntity getDescriptorEntity()
  {
    return descriptorEntity;
  }

  public ActionMagnet getActionMagnet()
  {
    return actionMagnet;
  }

  @Override
  public void init() throws Exception
  {
    // The magnet fills its buttons before it is added, so it is attached already complete.
    actionMagnet.init();

    ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTitle("data", descriptorEntity.display(entity)));
    ReactStage.getStage().getComponentProvider().addChild(this, actionMagnet);
  }
}
