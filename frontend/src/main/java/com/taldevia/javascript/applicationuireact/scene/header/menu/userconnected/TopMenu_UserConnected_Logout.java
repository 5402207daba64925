package com.taldevia.javascript.applicationuireact.scene.header.menu.userconnected;

import com.taldevia.javascript.applicationuireact.component.menu.ReactMenu;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

/**
 * Header entry with the LOGOUT button key, named "Logout". A click logs the user out and returns
 * to the root.
 */
public class TopMenu_UserConnected_Logout extends ReactMenu
{
	public TopMenu_UserConnected_Logout(IReactView aView) throws Exception
	{
		  super(ButtonKey.LOGOUT, "Logout", new TopMenu_UserConnected_LogoutClickProcessor(aView));
	}
}
