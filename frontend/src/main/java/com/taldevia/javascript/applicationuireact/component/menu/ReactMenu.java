/*
 * Builds a button interaction placed in the page header. The first three constructors create a
 * ReactMenuClickProcessor that sends the given view to a destination. The last two take a click
 * processor supplied by the caller instead. Key and path are optional depending on the overload.
 */
package com.taldevia.javascript.applicationuireact.component.menu;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.interaction.ReactInteraction;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public class ReactMenu extends ReactInteraction {

  public ReactMenu(IReactView aView, ButtonKey aKey, String aDestination) throws Exception {
    super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, aKey, new ReactMenuClickProcessor(aView, aDestination));
  }

  public ReactMenu(IReactView aView, ButtonKey aKey, String aPath, String aDestination) throws Exception {
    super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, aKey, aPath, new ReactMenuClickProcessor(aView, aDestination));
  }

  /**
   * With no key given, this uses the superclass overload that takes only a path.
   */
  public ReactMenu(IReactView aView, String aPath, String aDestination) throws Exception {
    super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, aPath, new ReactMenuClickProcessor(aView, aDestination));
  }

  public ReactMenu(ButtonKey aKey, String aPath, ReactClickProcessor aProcessor) throws Exception {
    super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, aKey, aPath, aProcessor);
  }

  public ReactMenu(String aPath, ReactClickProcessor aProcessor) throws Exception {
    // Here the missing key is passed as an explicit null through the overload that includes a key.
    super(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER, null, aPath, aProcessor);
  }

}
