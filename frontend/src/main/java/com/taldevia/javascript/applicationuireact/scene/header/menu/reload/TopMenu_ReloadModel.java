/*
 * Reload menu labelled "ReloadModel" whose click reloads the session model and then navigates the
 * view to its root.
 */
package com.taldevia.javascript.applicationuireact.scene.header.menu.reload;

import com.taldevia.javascript.applicationuireact.component.menu.ReactMenu;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public class TopMenu_ReloadModel extends ReactMenu
{
	public TopMenu_ReloadModel(IReactView aView) throws Exception
	{
		  super(ButtonKey.RELOAD, "ReloadModel", new TopMenu_RealoadModelClickProcessor(aView));
	}
}
