/*
 * Builds the page-menu panel of a React scene. The constructor takes the scene from the props,
 * registers itself as that scene's menu, then adds a vertical list of the interactions placed at
 * PAGE_MENU. The menu counts as enabled only when the scene's interaction provider has that
 * position.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.container.InteractionComponentListContainer;
import com.taldevia.javascript.applicationui.scene.SceneMenu;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class ReactSceneMenu extends ReactPanel implements SceneMenu<ReactUIComponent> {
	private final ReactScene scene;

	public ReactSceneMenu(def.js.Object aProps) throws Exception {
		super(aProps, false);
		// props can be read here because the super constructor has run, and scene must be set
		// before loadLayout, which reads it.
		scene = (ReactScene) props.$get("scene");
		this.scene.setMenu(this);
		loadLayout();
	}

	@Override
	public boolean isMenuEnabled() {
		return scene.getViewProcessor().getInteractionProvider().hasPosition(InteractionPosition.PAGE_MENU);
	}

	public ReactScene getScene() {
		return scene;
	}

	@Override
	public void init() throws Exception {
	}
	@Override
	protected void loadLayout()
	{
		getMarkup().addChildJSXElement(InteractionComponentListContainer.create(scene, InteractionPosition.PAGE_MENU, Orientation.VERTICAL));
	}

}
