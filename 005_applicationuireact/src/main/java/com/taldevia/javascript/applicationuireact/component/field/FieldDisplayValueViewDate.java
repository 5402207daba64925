/*
 * Shows a date field of the entity as text formatted by the converter of the DAY data type, or
 * adds an Empty component under the id "value" when the field holds null. It runs when the
 * inherited constructor calls init(), after the view, entity and field descriptors have been read
 * from the props.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.datatype.DataType;
import com.taldevia.javascript.datatype.util.converter.DateConverter;

import def.js.Date;

/**
 * The field value must be a Date, and the DAY converter must be a DateConverter, or the casts in
 * init throw.
 */
public class FieldDisplayValueViewDate extends FieldDisplayValueView {

  /*----------------------------------------------------------------
   * Constructor(s).
   */

  /**
   * Constructor
   * 
   * @param aProps
   *          The properties
   */
  public FieldDisplayValueViewDate(def.js.Object aProps) throws Exception {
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
    Date aValue = (Date)getModelField().getValue(getEntity());
    // Exists ?
    if (aValue != null) {
      // Display the formated date
      ReactStage.getStage().getComponentProvider().addChild(
        this, 
        ReactStage.getStage().getComponentProvider().buildText("value", ((DateConverter)DataType.DAY.getConverter()).formatAsString(aValue)));
    }
    else {
      // Empty string
      ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
    }
  }
}
