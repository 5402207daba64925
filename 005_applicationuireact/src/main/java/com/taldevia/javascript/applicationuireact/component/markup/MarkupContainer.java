/*
 * A React component identified only by its id, whose init adds nothing of its own.
 */
package com.taldevia.javascript.applicationuireact.component.markup;

import com.taldevia.javascript.jsx.ReactUIComponent;

public class MarkupContainer extends ReactUIComponent {

  public MarkupContainer(String aComponentId) {
    super(aComponentId);
  }

  public void init() throws Exception {
  }

}
