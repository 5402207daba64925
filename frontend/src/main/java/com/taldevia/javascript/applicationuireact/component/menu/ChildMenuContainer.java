/*
 * Wraps a single ChildMenu in a panel, adding it as the panel's only child during construction.
 */
package com.taldevia.javascript.applicationuireact.component.menu;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

public class ChildMenuContainer extends ReactPanel
{
  private final ChildMenu menu;

  public ChildMenuContainer(String aComponentId, ChildMenu aMenu)
  {
    super(aComponentId);
    menu = aMenu;
    // Called after menu is assigned, since init adds that field as the child.
    init();
  }

  @Override
  public void init()
  {
    ReactStage.getStage().getComponentProvider().addChild(this, menu);
  }
}
