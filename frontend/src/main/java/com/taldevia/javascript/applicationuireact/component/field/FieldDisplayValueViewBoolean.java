package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

/**
 * Shows a stored Boolean as an image: TRUE or FALSE for a set value, and an empty component for
 * null. A value of any other type fails at the cast.
 */
public class FieldDisplayValueViewBoolean extends FieldDisplayValueView {

  /*----------------------------------------------------------------
   * Constructor(s).
   */

  /**
   * Constructor
   * 
   * @param aProps
   *          The properties
   */
  public FieldDisplayValueViewBoolean(def.js.Object aProps) throws Exception {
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
    // Retrieve the entity value
    Boolean aValue = (Boolean)getModelField().getValue(getEntity());
    // Exists ?
    if (aValue != null) {
      // Manage yes image for TRUE
      if (aValue.booleanValue() == true) {
        // The image component keeps the same "value" id that the text display uses.
        ReactStage.getStage().getComponentProvider().addChild(
          this, 
          ReactStage.getStage().getImageProvider().buildImageComponent("value", ButtonKey.TRUE));
      }
      // Manage no image for FALSE
      else {
        ReactStage.getStage().getComponentProvider().addChild(
          this, 
          ReactStage.getStage().getImageProvider().buildImageComponent("value", ButtonKey.FALSE));
      }
    }
    else {
      // Empty string
      ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
    }
  }
}
