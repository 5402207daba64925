/*
 * Footer panel that takes the scene from the "scene" prop, registers itself through setFooter so
 * the scene can init it, and loads its layout; its init does nothing.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.scene.SceneFooter;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class ReactSceneFooter extends ReactPanel implements SceneFooter<ReactUIComponent>
{
  private final ReactScene scene;

  public ReactSceneFooter(def.js.Object aProps) throws Exception
  {
    super(aProps,false);

    scene = (ReactScene)props.$get("scene");
    scene.setFooter(this);

    loadLayout();
  }

  public ReactScene getScene()
  {
    return scene;
  }

  public void init() throws Exception
  {
  }
}
