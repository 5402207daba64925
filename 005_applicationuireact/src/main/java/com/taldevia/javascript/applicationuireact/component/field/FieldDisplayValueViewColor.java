package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.text.Text;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

/**
 * Shows the stored string both as text and as the text's background color.
 */
public class FieldDisplayValueViewColor extends FieldDisplayValueView {

  /*----------------------------------------------------------------
   * Constructor(s).
   */

  /**
   * Constructor
   * 
   * @param aProps
   *          The properties
   */
  public FieldDisplayValueViewColor(def.js.Object aProps) throws Exception {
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
    String aValue = (String)getModelField().getValue(getEntity());
    // Exists ?
    if (aValue != null) {
      // Manage the field template
      Text aText =
        ReactStage
          .getStage()
          .getComponentProvider()
          .buildText(
            "value",
            aValue);
      // Add the style to generate the color
      aText.add(AttributeModifier.replace("style", new def.js.Object() {

        {
          // The raw value is used as the CSS color, so it must be a valid CSS color string such as
          // "#ff0000".
          $set("background-color", aValue);
        }
      }));
      // Display the text
      ReactStage.getStage().getComponentProvider().addChild(this, aText);
    }
    else {
      // Empty string
      ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
    }
  }
}
