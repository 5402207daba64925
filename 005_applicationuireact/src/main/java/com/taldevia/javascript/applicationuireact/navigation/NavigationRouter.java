/*
 * Builds a panel whose markup holds every route component taken from the session, rebuilding that
 * content from scratch each time init runs.
 */
package com.taldevia.javascript.applicationuireact.navigation;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.jsx.UIJSXComponent;

import def.js.Array;

public class NavigationRouter  extends ReactPanel
{
	public NavigationRouter(def.js.Object aProps) throws Exception
	{
		super(aProps);
		init();
	}

	public void init() throws Exception
	{
		// Clearing first stops a repeated init from adding each route a second time.
		getMarkup().clear();
		Array<UIJSXComponent> aRoutes = ReactSession.getRoutes();
		for (UIJSXComponent aRoute:aRoutes)
		{
			getMarkup().addChildUIComponent(aRoute);
		}
	}

}
