/*
 * Wraps one ChildMenu in a panel. The constructor stores the menu and calls init, which attaches
 * the menu as this panel's child through the stage's component provider.
 */
package com.taldevia.javascript.applicationuireact.component.menu;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

public class ChildMenuContainer extends ReactPanel {

  private final ChildMenu menu;

  public ChildMenuContainer(String aComponentId, ChildMenu aMenu) {
    super(aComponentId);
    menu = aMenu;
    this.init();
  }

  public void init() {
    ReactStage.getStage().getComponentProvider().addChild(this, menu);

  }

}
