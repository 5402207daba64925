/*
 * Fills the scene's drawer with a vertical list of the interactions placed at the drawer position,
 * after registering itself with the scene from its props. isDrawerEnabled reports whether the view
 * processor's interaction provider has the drawer position. The scene uses that answer to show or
 * hide the header's drawer toggles, so the processor must already be set on the scene.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.container.InteractionComponentListContainer;
import com.taldevia.javascript.applicationui.scene.SceneDrawer;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.bridge.react.State;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Object;

public class ReactSceneDrawer 
	extends ReactPanel 
	implements
 		SceneDrawer<ReactUIComponent>
{

	private final ReactScene 	scene ;

	public ReactSceneDrawer( Object aProps ) throws Exception
	{
		super( aProps , false );
		scene = (ReactScene)props.$get("scene");
		scene.setDrawer(this);
		
		loadLayout();
	}
	
	private void handleToggle()
	{
        setState( new State(){ { $set( "active" , ! (Boolean)ReactSceneDrawer.this.state.$get("active") ); } } );
    }

	@Override
	public boolean isDrawerEnabled()
	{
		return scene.getViewProcessor().getInteractionProvider().hasPosition(InteractionPosition.PAGE_DRAWER);
	}

	public ReactScene getScene()
	{
		return scene;
	}
	
	@Override
	public void init() throws Exception 
	{
	}


	@Override
	protected void loadLayout()
	{
		getMarkup().addChildJSXElement(InteractionComponentListContainer.create(scene, InteractionPosition.PAGE_DRAWER, Orientation.VERTICAL));
	}

}
