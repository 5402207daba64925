/*
 * Shows a one-to-many field of an entity as a link that counts its children, for example three
 * children of destination entity Item give the text "3 Item(s)". init asks the session's data
 * manager for the children of the shown entity through this field's name, and only when that
 * promise resolves does it add a child under the id "value": the link, or an Empty component when
 * the result is null. Since the child arrives after the first render, the component forces an
 * update. Clicking the link asks the view's navigator to open the list of this entity's children
 * for the same field.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import def.js.Promise;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The inherited constructor reads the props and then calls init(), so the child fetch starts as
 * soon as the component is built.
 */
public class FieldDisplayValueViewChildMultiple extends FieldDisplayValueView {

  /*----------------------------------------------------------------
   * Constructor(s).
   */

  /**
   * Constructor
   * 
   * @param aProps
   *          The properties
   */
  public FieldDisplayValueViewChildMultiple(def.js.Object aProps) throws Exception {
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
    // Retrieve the children of the entity
    Promise<FrontendEntity[]> aPromise =
      ReactSession.getSession().getDataManager().getChilds(getModelEntity().getEntity().getName(), getEntity().getEntityId(), getModelField().getField().getName());
    // Then process
    aPromise.then(new Consumer<FrontendEntity[]>() {

      /**
       * Process the listed objects
       */
      @Override
      public void accept(FrontendEntity[] aChilds) {
        // Consumer.accept cannot throw checked exceptions, so any failure while building the link
        // goes to the stage's error handler instead.
        try {
          // Create the list
          if (aChilds != null) {
            // The destination entity name comes from the model by owner entity and field name and
            // is only used in the link text.
            String aDestinationEntityName = FrontEndModel.getInstance().getModel().getDestinationEntityName(getModelEntity().getEntity().getName(), getModelField().getField().getName());
            // An empty array still yields a link reading "0 ... (s)"; only a null result falls
            // through to the Empty branch.
            ReactStage.getStage().getComponentProvider().addChild(
              FieldDisplayValueViewChildMultiple.this, 
              ReactStage.getStage().getComponentProvider().buildLink(
                "value", 
                Util.getLength(aChilds) + " " + aDestinationEntityName + "(s)",
                  new ReactClickProcessor() {

                    /**
                     * Run the processor.
                     */
                    @Override
                    public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
                      // Show the child entities
                      getView().getViewNavigator().navigateToList(
                        getModelEntity().getEntity().getName(), 
                        getEntity().getEntityId(),
                        getModelField().getField().getName());
                    }
                  }));
          }
          else {
            // display empty text
            ReactStage.getStage().getComponentProvider().addChild(
              FieldDisplayValueViewChildMultiple.this, new Empty("value"));
          }
          // Force a re-render so the child added after the first render appears
          FieldDisplayValueViewChildMultiple.this.forceUpdate();
        }
        catch (Exception e) {
          // Notify the error
          ReactStage.getStage().error(e);
        }
      }
    });
  }
}
