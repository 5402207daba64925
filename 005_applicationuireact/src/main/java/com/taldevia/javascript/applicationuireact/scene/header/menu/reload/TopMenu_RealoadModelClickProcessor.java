package com.taldevia.javascript.applicationuireact.scene.header.menu.reload;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class TopMenu_RealoadModelClickProcessor extends ReactClickProcessor
{
	private final IReactView view;
	
	public TopMenu_RealoadModelClickProcessor(IReactView aView)
	{
		view = aView;
	}

	/**
	 * Reloads the session model and then navigates to the root. This order lets the root view
	 * build from the reloaded model. aRefresh is not used.
	 */
	@Override
	public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception 
	{
		ReactSession.getSession().reloadModel();
		view.getViewNavigator().navigateToRoot();
	}
}
