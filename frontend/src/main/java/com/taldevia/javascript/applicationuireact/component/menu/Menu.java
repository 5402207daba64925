/*
 * Builds a tree of menus, each holding its content in a "menu-content" container added at
 * construction. addMenu creates child menus linked to this one as parent and keeps them in order.
 * init initializes the children recursively, then adds either an overflow image or an empty
 * placeholder under "overflow-image", and an iteration of the children that is hidden when there
 * are none.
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

public class Menu extends ReactPanel
{
  public static final String COMPONENTID_HEADER = "header";
  public static final String COMPONENTID_CONTENT = "content";
  public static final String COMPONENT_ID = "menu";

  private final Menu parentMenu;
  private final ArrayList<ChildMenu> menuList = new ArrayList<>();

  protected Menu(String aComponentId, ReactUIComponent aMenuContent)
  {
    this(aComponentId, null, aMenuContent);
  }

  protected Menu(String aComponentId, Menu aParentMenu, ReactUIComponent aMenuContent)
  {
    super(aComponentId);

    parentMenu = aParentMenu;

    ReactStage.getStage().getComponentProvider().addChild(this, new Container("menu-content", aMenuContent));
  }

  /**
   * Counts parent links up to the root: a root is 0, its child 1 and a grandchild 2.
   */
  public int getLevel()
  {
    if (parentMenu != null)
      return parentMenu.getLevel() + 1;
    return 0;
  }

  public ChildMenu addMenu(ReactUIComponent aMenuContent)
  {
    // Each child gets the id "menu" and this menu as parent, so its level is one more than this
    // one's.
    ChildMenu aMenu = new ChildMenu("menu", this, aMenuContent);
    menuList.add(aMenu);
    return aMenu;
  }

  @Override
  public void init()
  {
    for (int i = 0; i < menuList.size(); i++)
    {
      Menu aChildMenu = menuList.get(i);
      // Children are initialized first, so each builds its own overflow image and sublist before
      // it is added to this menu's iteration.
      aChildMenu.init();
    }

    // show the overflow image only when there are child menus
    if (!Util.isCollectionEmptyOrNull(menuList))
      ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getImageProvider().buildImageComponent("overflow-image", ButtonKey.OVERFLOW));
    else
      ReactStage.getStage().getComponentProvider().addChild(this, new Empty("overflow-image"));

    ComponentIteration aComponentIteration = ReactStage.getStage().getComponentProvider().buildIteration("child-menu-list");
    for (ChildMenu aChildMenu : menuList)
    {
      aComponentIteration.addComponent(aChildMenu);
    }
    // Hidden when empty, but still added, so the "child-menu-list" slot is present either way.
    aComponentIteration.setVisible(!Util.isCollectionEmptyOrNull(menuList));

    ReactStage.getStage().getComponentProvider().addChild(this, aComponentIteration);
  }

  public boolean hasChildMenu()
  {
    return !Util.isCollectionEmptyOrNull(menuList);
  }
}
