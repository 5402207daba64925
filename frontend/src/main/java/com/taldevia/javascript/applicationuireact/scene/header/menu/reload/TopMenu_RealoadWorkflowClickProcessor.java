package com.taldevia.javascript.applicationuireact.scene.header.menu.reload;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;
import java.util.function.Consumer;

public class TopMenu_RealoadWorkflowClickProcessor extends ReactClickProcessor
{
	private final IReactView view;
	
	public TopMenu_RealoadWorkflowClickProcessor(IReactView aView)
	{
		view = aView;
	}

	/**
	 * Reloads the session workflow and navigates to the root once the reloaded workflow is in place, so
	 * the root view builds from it. aRefresh is not used.
	 */
	@Override
	public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception 
	{
		ReactSession.getSession().reloadWorkflow(new Consumer<Void>() {
			@Override
			public void accept(Void t) {
				try {
					view.getViewNavigator().navigateToRoot();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
