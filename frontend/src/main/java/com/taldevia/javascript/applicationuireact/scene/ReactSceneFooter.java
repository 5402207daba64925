/*
 * Footer panel of the scene. The constructor takes the owning ReactScene from the "scene" prop,
 * registers itself there, then builds its markup from the interactions at the page footer
 * position. The scene later calls init from afterProcessorLoad, which does nothing here.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationuireact.component.container.InteractionComponentListContainer;
import com.taldevia.javascript.applicationui.scene.SceneFooter;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Object;

public class ReactSceneFooter 
	extends ReactPanel 
	implements
		SceneFooter<ReactUIComponent>
{

	private final ReactScene 		scene;

	/**
	 * Registers itself as the scene's footer through the "scene" prop, so the scene can init it
	 * later.
	 */
	public ReactSceneFooter( Object aProps ) throws Exception
	{
		super(aProps,false);
		// The cast needs a ReactScene under "scene", as ReactScene.buildPartProps sets.
		scene = (ReactScene)props.$get("scene");
		scene.setFooter(this);

		loadLayout();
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
		// The interactions are laid out horizontally, unlike the vertical drawer.
		getMarkup().addChildJSXElement(InteractionComponentListContainer.create(scene, InteractionPosition.PAGE_FOOTER, Orientation.HORIZONTAL));
	}

}
