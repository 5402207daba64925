package com.taldevia.javascript.applicationuireact.component.empty;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;

/**
 * Empty component
 */
public class Empty extends ReactPanel {

  /*----------------------------------------------------------------
   * Constructor(s).
   */

  /**
   * Constructor
   * 
   * @param aComponentId
   *          The component ID
   */
  public Empty(String aComponentId) {
    // Super
    super(aComponentId);
  }

  /*----------------------------------------------------------------
   * Public(s).
   */

  /**
   * Initialize the component.
   * 
   * @throws Exception
   */
  public void init() throws Exception {
    // Nothing to display
  }
}
