/*
 * Adapts the generic navigator to React views. It narrows the view provider to ReactViewProvider,
 * uses the shared ReactSession, and hands out parameters backed by a new empty JavaScript object
 * on each call.
 */
package com.taldevia.javascript.applicationuireact.navigation;

import com.taldevia.javascript.applicationui.navigation.Navigator;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.view.ReactViewProvider;

public class ReactNavigator extends Navigator<IReactView> 
{
	public ReactNavigator() throws Exception
	{
	}

	@Override
	public ReactViewProvider getViewProvider()
	{
		// The cast requires the provider held by the base class to be a ReactViewProvider.
		return (ReactViewProvider)super.getViewProvider();
	}

	@Override
	public ReactSession getSession()
	{
		return ReactSession.getSession();
	}

	@Override
	public ReactViewParameters createViewParameters()
	{
		return new ReactViewParameters(new def.js.Object());
	}

}
