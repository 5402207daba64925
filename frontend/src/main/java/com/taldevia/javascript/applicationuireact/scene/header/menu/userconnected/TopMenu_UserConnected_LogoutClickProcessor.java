/*
 * Handles a click on the header's logout entry. It keeps the view it was built for, and on a click
 * it ends the session and moves that view's navigator to a newly created unlogged home view.
 */
package com.taldevia.javascript.applicationuireact.scene.header.menu.userconnected;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class TopMenu_UserConnected_LogoutClickProcessor extends ReactClickProcessor
{
	private final IReactView view;
	
	public TopMenu_UserConnected_LogoutClickProcessor(IReactView aView)
	{
		view = aView;
	}

	/**
	 * Logs the session user out, then shows the unlogged home.
	 */
	@Override
	public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception 
	{
		ReactSession.getSession().logout();
		// Logout runs first, so the unlogged home view is created only after the session has been
		// logged out.
		view.getViewNavigator().navigateTo(ReactStage.getStage().createUnloggedHomeView());
	}
}
