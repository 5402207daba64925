/*
 * Acts as the menu panel of a React scene: the constructor reads the scene from props, registers
 * itself as the scene's menu and loads its layout. isMenuEnabled is true only when the scene's
 * interaction provider has an interaction at the PAGE_MENU position.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.scene.SceneMenu;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class ReactSceneMenu extends ReactPanel implements SceneMenu<ReactUIComponent> {

	private final ReactScene scene	;
	
	@SuppressWarnings("unchecked")
	public ReactSceneMenu(def.js.Object aProps) throws Exception 
	{
		super( aProps, false ) ;
		scene = (ReactScene) props.$get("scene");
		scene.setMenu(this);
		
		loadLayout();
	}

	@Override
	public boolean isMenuEnabled()
	{
		return scene.getViewProcessor().getInteractionProvider().hasPosition(InteractionPosition.PAGE_MENU);
	}
	
	public ReactScene 							getScene()
	{
		return scene ;
	}

	@Override
	public void init() throws Exception {
		
	}

}
