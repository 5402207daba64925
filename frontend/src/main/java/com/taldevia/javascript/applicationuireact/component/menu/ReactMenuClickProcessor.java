/*
 * Handles clicks by asking the stored view's navigator to go to the stored destination. The list
 * of components to refresh passed to onClick is not used.
 */
package com.taldevia.javascript.applicationuireact.component.menu;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class ReactMenuClickProcessor extends ReactClickProcessor {

  private final IReactView view;
  private final String destination;

  public ReactMenuClickProcessor(IReactView aView, String aDestination) {
    this.view = aView;
    this.destination = aDestination;
  }

  @Override
  public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
    this.view.getViewNavigator().navigateTo(this.destination);
  }

}
