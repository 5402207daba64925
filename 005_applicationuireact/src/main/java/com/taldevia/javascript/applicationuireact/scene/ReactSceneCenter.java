/*
 * Middle area of a scene: it takes the scene from the "scene" prop, registers itself through
 * setCenter, and owns a feedback panel. When the scene calls init, it adds the feedback panel and
 * the scene's view processor as children, then has the header load scene menus and view menus for
 * that processor's view. It also keeps a refresh-after-modal flag and passes refresh and reload
 * requests on to the view.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.scene.SceneCenter;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.FeedbackMessage;
import com.taldevia.javascript.applicationuireact.component.react.FeedbackPanel;
import com.taldevia.javascript.applicationuireact.component.react.IFeedbackMessageFilter;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class ReactSceneCenter extends ReactPanel implements SceneCenter<ReactUIComponent>
{
  private final ReactScene scene;

  private final FeedbackPanel feedbackPanel;

  /**
   * Set by callers; refreshAfterModalClose clears it once the refresh has been tried.
   */
  private boolean refreshAfterModalClose = false;

  public ReactSceneCenter(def.js.Object aProps) throws Exception
  {
    super(aProps,false);

    scene = (ReactScene)props.$get("scene");
    scene.setCenter(this);

    feedbackPanel = new FeedbackPanel("feedback");
    feedbackPanel.setFilter(new IFeedbackMessageFilter()         
    {
	  @Override
	  public boolean accept(FeedbackMessage aMessage)
   	  {
        // Only messages not yet rendered pass accept, so a message already shown is not accepted
        // again.
        if(!aMessage.isRendered()) { return true; }
		return false;
	  }
		
	  @Override
	  public boolean test(FeedbackMessage t)
	  {
	    return false;
	  }
    });

    loadLayout();
  }

  public ReactScene getScene()
  {
    return scene;
  }

  public void init() throws Exception
  {
    // Needs the scene's header and view processor to be set; the header menus are loaded after the
    // processor is added as a child.
    ReactStage.getStage().getComponentProvider().addChild(this,feedbackPanel);
    ReactStage.getStage().getComponentProvider().addChild(this,scene.getViewProcessor());
    getScene().getHeader().loadSceneMenus(scene.getViewProcessor().getView());
    getScene().getHeader().loadViewMenus(scene.getViewProcessor().getView());
  }

  public void specificRefreshAfterModalClose() throws Exception
  {
    scene.getViewProcessor().getView().refreshData();
  }

  /**
   * @return the refreshAfterModalClose
   */
  public final boolean isRefreshAfterModalClose()
  {
    return refreshAfterModalClose;
  }

  /**
   * @param refreshAfterModalClose the refreshAfterModalClose to set
   */
  public final void setRefreshAfterModalClose(boolean refreshAfterModalClose)
  {
    this.refreshAfterModalClose = refreshAfterModalClose;
  }

  public void refreshAfterModalClose() throws Exception
  {
    try
    {
      specificRefreshAfterModalClose();
    }
    finally
    {
      // The finally block clears the flag even when the refresh throws.
      refreshAfterModalClose = false;
    }
  }

  public final void reloadData() throws Exception
  {
    scene.getViewProcessor().getView().reloadData();
  }
}
