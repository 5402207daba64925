package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

import def.js.Promise;

import java.util.function.Consumer;

/**
 * Shows the entity referenced by the field as text, resolved from its id through the data manager.
 */
public class FieldDisplayValueViewChildSingle extends FieldDisplayValueView {

  /*----------------------------------------------------------------
   * Constructor(s).
   */

  /**
   * Constructor
   * 
   * @param aProps
   *          The properties
   */
  public FieldDisplayValueViewChildSingle(def.js.Object aProps) throws Exception {
    // Super
    super(aProps);
  }

  /*----------------------------------------------------------------
   * Public(s).
   */

  /**
   * Initialize the component.
   * 
   * @throws Exception
   */
  @Override
  public void init() throws Exception {
    // Object referenced ?
    Object aValue = getModelField().getValue(getEntity());
    // The stored value is expected to be an Integer id. Null shows the empty component right away,
    // with no request.
    if (aValue != null) {
      // Foreign child entity
      Integer anEntityId = (Integer)aValue;
      // Parent entity name
      String anEntityName = FrontEndModel.getInstance().getModel().getDestinationEntityName(getModelEntity().getEntity().getName(), getModelField().getField().getName());
      // Retrieve the parent entity
      Promise<FrontendEntity> aPromise = ReactSession.getSession().getDataManager().get(anEntityName, anEntityId);
      final FrontendEntity aShownEntity = getEntity();
      // Then process
      aPromise.then(new Consumer<FrontendEntity>() {

        /**
         * Process the parent object
         */
        @Override
        public void accept(FrontendEntity anEntity) {
          // A cell that shows another row meanwhile keeps that row's value.
          if (aShownEntity != FieldDisplayValueViewChildSingle.this.getEntity()) {
            return;
          }
          // The display text comes from the model's display of the loaded entity. Errors go to the
          // stage's error handler, because the callback cannot throw them.
          try {
            // Display the parent object
            ReactStage.getStage().getComponentProvider().addChild(
              FieldDisplayValueViewChildSingle.this, 
              ReactStage.getStage().getComponentProvider().buildText("value", FrontEndModel.getInstance().display(anEntity)));
            // Force a re-render so the text added after the first render appears
            FieldDisplayValueViewChildSingle.this.forceUpdate();
          }
          catch (Exception e) {
            // Notify the error
            ReactStage.getStage().error(e);
          }
        }
      });
    }
    else {
      // Empty text
      ReactStage.getStage().getComponentProvider().addChild(
        this, new Empty("value"));
    }
  }
}
