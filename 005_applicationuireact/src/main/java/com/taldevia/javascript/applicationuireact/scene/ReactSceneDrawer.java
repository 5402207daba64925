/*
 * Side drawer panel that takes the scene from the "scene" prop, registers itself through
 * setDrawer, and loads its layout. It counts as enabled when the view's interaction provider has a
 * PAGE_DRAWER position.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.scene.SceneDrawer;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.bridge.react.State;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class ReactSceneDrawer extends ReactPanel implements SceneDrawer<ReactUIComponent>
{
  private final ReactScene scene;

  public ReactSceneDrawer(def.js.Object aProps) throws Exception
  {
    super(aProps,false);
    this.scene = (ReactScene)props.$get("scene");
    scene.setDrawer(this);

    loadLayout();
  }

  private void handleToggle() 
  {
    // Inverts the "active" state value, which must already hold a boolean before the first toggle.
    setState(new State() {{ $set("active", ! (boolean) ReactSceneDrawer.this.state.$get("active")); }});
  }
  
  public boolean isDrawerEnabled() 
  {
    // Requires the scene's view processor to be set already.
    return scene.getViewProcessor().getInteractionProvider().hasPosition(InteractionPosition.PAGE_DRAWER);
  }
  
  public ReactScene getScene()
  {
    return scene;
  }

  public void init() throws Exception
  {
  }
}
