/*
 * Builds the header menu list shown to a logged-in user. Logout is always added first. The
 * model-reload and workflow-reload menus follow only when the session reports an admin, and that
 * check runs once, at construction.
 */
package com.taldevia.javascript.applicationuireact.scene.header.menu.logged;

import com.taldevia.javascript.applicationuireact.component.menu.ReactMenuList;
import com.taldevia.javascript.applicationuireact.scene.header.menu.reload.TopMenu_ReloadModel;
import com.taldevia.javascript.applicationuireact.scene.header.menu.reload.TopMenu_ReloadWorkflow;
import com.taldevia.javascript.applicationuireact.scene.header.menu.userconnected.TopMenu_UserConnected_Logout;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.view.IReactView;

public class LoggedPageHeaderMenuList extends ReactMenuList 
{

	public LoggedPageHeaderMenuList(IReactView aView) throws Exception 
	{
		
		addMenu( new TopMenu_UserConnected_Logout(aView) );
		if( ReactSession.getSession().isAdmin() )
		{	
			addMenu( new TopMenu_ReloadModel(aView) );
			addMenu( new TopMenu_ReloadWorkflow(aView) );
		}
		
	}
	
}
