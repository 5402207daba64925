/*
 * Holds the scene's center region and registers itself with the scene from its props. It keeps a
 * feedback panel, and in init it places that panel and the scene's view processor as children,
 * then asks the header to load menus for the processor's view. It also passes refresh and reload
 * requests on to that view and tracks whether a refresh is due after a modal closes.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.scene.SceneCenter;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.FeedbackMessage;
import com.taldevia.javascript.applicationuireact.component.react.FeedbackPanel;
import com.taldevia.javascript.applicationuireact.component.react.IFeedbackMessageFilter;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Object;

public class ReactSceneCenter 
	extends ReactPanel 
	implements
 		SceneCenter<ReactUIComponent>
{

	private final ReactScene 		scene				;
	private final FeedbackPanel 	feedbackPanel 		;
	private boolean					refreshAfterModalClose	= false;

	public ReactSceneCenter( Object aProps ) throws Exception
	{
		super( aProps , false );
		scene = (ReactScene)props.$get("scene");
		scene.setCenter(this);

		feedbackPanel = new FeedbackPanel("feedback");
		// accept passes a message only while it has not yet been rendered.
		feedbackPanel.setFilter(new IFeedbackMessageFilter(){@Override public boolean accept(FeedbackMessage aMessage){if(!aMessage.isRendered()){return true;}return false;}@Override	public boolean test(FeedbackMessage message) {return false;}});
		
		loadLayout();
	}

	public ReactScene getScene()
	{
		return scene;
	}

	@Override
	public void init() throws Exception 
	{
		// Requires the scene's view processor and header to be registered, which the scene's
		// afterProcessorLoad sequence provides by initialising them before the center.
		ReactStage.getStage().getComponentProvider().addChild( this, feedbackPanel );
		ReactStage.getStage().getComponentProvider().addChild( this, scene.getViewProcessor() );
		getScene().getHeader().loadSceneMenus( scene.getViewProcessor().getView() );
		getScene().getHeader().loadViewMenus( scene.getViewProcessor().getView() );
	}

	
	/**
	 * Hook for refreshAfterModalClose; by default it refreshes the data of the processor's current
	 * view.
	 */
	public void specificRefreshAfterModalClose() throws Exception
	{
		scene.getViewProcessor().getView().refreshData();
	}
	
	public final boolean isRefreshAfterModalClose()
	{
		return refreshAfterModalClose;
	}
	
	public final void setRefreshAfterModalClose( boolean refreshAfterModalClose )
	{
		this.refreshAfterModalClose = refreshAfterModalClose;
	}
	
	/**
	 * The flag is cleared in finally, so it is reset even when the refresh throws, and the
	 * exception still propagates.
	 */
	public void refreshAfterModalClose() throws Exception
	{
		try
		{
			specificRefreshAfterModalClose();
		}
		finally
		{
			refreshAfterModalClose = false;
		}
	}
	
	public final void reloadData() throws Exception
	{
		scene.getViewProcessor().getView().reloadData();
	}
}
