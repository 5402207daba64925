/*
 * A menu built with a parent. Menu.addMenu creates these, so getLevel counts them below the root.
 */
package com.taldevia.javascript.applicationuireact.component.menu;

import com.taldevia.javascript.jsx.ReactUIComponent;

public class ChildMenu extends Menu {

  public ChildMenu(String aComponentId, Menu aParentMenu, ReactUIComponent aMenuContent) {
    super(aComponentId, aParentMenu, aMenuContent);
  }

}
