/*
 * Component holding only its id; init adds no markup or children.
 */
package com.taldevia.javascript.applicationuireact.component.markup;

import com.taldevia.javascript.jsx.ReactUIComponent;

public class MarkupContainer extends ReactUIComponent
{
  public MarkupContainer(String aComponentId)
  {
    super(aComponentId);
  }

  @Override
  public void init() throws Exception {
  }
}
