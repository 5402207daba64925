/*
 * Component holding only its id; init and setFilter leave it unchanged, and setFilter keeps no
 * reference to the filter.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.jsx.ReactUIComponent;

public class FeedbackPanel extends ReactUIComponent {
  public FeedbackPanel(String aComponentId) {
    super(aComponentId);
  }

  @Override
  public void init() throws Exception {

  }

  public void setFilter(IFeedbackMessageFilter aFilter) {

  }
}
