/*
 * Collects ReactMenu entries in the order they are added. getMenuList returns a new ArrayList on
 * each call, so changes a caller makes to that list leave the stored entries untouched.
 */
package com.taldevia.javascript.applicationuireact.component.menu;

import com.taldevia.javascript.util.Util;

import java.util.ArrayList;

public class ReactMenuList {

  private final ArrayList<ReactMenu> menuList = new ArrayList<ReactMenu>();

  protected ReactMenuList() throws Exception {
  }

  public void addMenu(ReactMenu aMenu) throws Exception {
    this.menuList.add(aMenu);
  }

  public ArrayList<ReactMenu> getMenuList() {
    ArrayList<ReactMenu> aFinalMenuList = new ArrayList<ReactMenu>();
    // When the stored list is empty, the result is a new empty list rather than null.
    if (!Util.isCollectionEmptyOrNull(this.menuList)) {
      aFinalMenuList.addAll(this.menuList);
    }
    return aFinalMenuList;

  }

}
