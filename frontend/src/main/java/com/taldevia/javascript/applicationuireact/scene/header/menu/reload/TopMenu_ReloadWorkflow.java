/*
 * Reload menu labelled "ReloadWorkflow" whose click reloads the session workflow and then
 * navigates the view to its root.
 */
package com.taldevia.javascript.applicationuireact.scene.header.menu.reload;

import com.taldevia.javascript.applicationuireact.component.menu.ReactMenu;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public class TopMenu_ReloadWorkflow extends ReactMenu
{
	public TopMenu_ReloadWorkflow(IReactView aView) throws Exception
	{
		  super(ButtonKey.RELOAD, "ReloadWorkflow", new TopMenu_RealoadWorkflowClickProcessor(aView));
	}
}
