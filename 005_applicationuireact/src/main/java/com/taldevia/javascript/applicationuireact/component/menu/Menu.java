/*
 * Forms a tree of menus, where each node keeps its parent (null at the root) and an ordered list
 * of child menus. The constructor wraps the given content in a "menu-content" container. addMenu
 * creates and registers children, and each child gets the id "menu". init must run after all
 * addMenu calls, because it reads the child list. It first initialises each child recursively. It
 * then adds either an overflow image or an empty placeholder under "overflow-image", and finally a
 * "child-menu-list" iteration of the children that is visible only when children exist.
 */
package com.taldevia.javascript.applicationuireact.component.menu;

import com.taldevia.javascript.applicationuireact.component.container.Container;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.list.ComponentIteration;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;

public class Menu extends ReactPanel {

  public static final String COMPONENTID_HEADER = "header";
  public static final String COMPONENTID_CONTENT = "content";
  public static final String COMPONENT_ID = "menu";

  private final Menu parentMenu;
  private final ArrayList<ChildMenu> menuList = new ArrayList<ChildMenu>();

  protected Menu(String aComponentId, ReactUIComponent aMenuContent) {
    this(aComponentId, null, aMenuContent);
  }

  protected Menu(String aComponentId, Menu aParentMenu, ReactUIComponent aMenuContent) {

    super(aComponentId);

    this.parentMenu = aParentMenu;
    ReactStage.getStage().getComponentProvider().addChild(this, new Container("menu-content", aMenuContent));
  }

  /**
   * Depth comes from walking up the parent chain: a root menu returns 0, its child returns 1, and
   * a grandchild returns 2.
   */
  public int getLevel() {
    if (this.parentMenu != null) {
      return this.parentMenu.getLevel() + 1;
    } else {
      return 0;
    }
  }

  public ChildMenu addMenu(ReactUIComponent aMenuContent) {
    // The new child is only recorded here. It is initialised and shown by this menu's init.
    ChildMenu aMenu = new ChildMenu(Menu.COMPONENT_ID, this, aMenuContent);
    menuList.add(aMenu);
    return aMenu;
  }

  public void init() {

    // Children are initialised before this menu adds them to its iteration, so their own subtrees
    // are built first.
    for (int i = 0; i < menuList.size(); i++) {
      Menu aChildMenu = menuList.get(i);
      aChildMenu.init();
    }

    if (!Util.isCollectionEmptyOrNull(this.menuList)) {
      // Both branches add a component with the id "overflow-image", so the slot is filled whether
      // or not children exist.
      ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getImageProvider().buildImageComponent("overflow-image", ButtonKey.OVERFLOW));
    } else {
      ReactStage.getStage().getComponentProvider().addChild(this, new Empty("overflow-image"));
    }

    ComponentIteration aComponentIteration = ReactStage.getStage().getComponentProvider().buildIteration("child-menu-list");
    for (ChildMenu aChildMenu : this.menuList) {
      aComponentIteration.addComponent(aChildMenu);
    }
    // With no children the iteration is still added, just hidden.
    aComponentIteration.setVisible(!Util.isCollectionEmptyOrNull(this.menuList));
    ReactStage.getStage().getComponentProvider().addChild(this, aComponentIteration);

  }

  public boolean hasChildMenu() {
    return !Util.isCollectionEmptyOrNull(this.menuList);
  }

}
