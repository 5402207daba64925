/*
 * The top of a menu tree. It is built with no parent, so getLevel returns 0.
 */
package com.taldevia.javascript.applicationuireact.component.menu;

import com.taldevia.javascript.jsx.ReactUIComponent;

public class RootMenu extends Menu {

  public RootMenu(String aComponentId, ReactUIComponent aMenuContent) {
    super(aComponentId, aMenuContent);
  }

}
