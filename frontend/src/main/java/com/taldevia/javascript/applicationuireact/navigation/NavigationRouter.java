/*
 * A panel whose markup holds the session's routes; init, which the constructor calls, clears the
 * markup first, so calling it again rebuilds the route list without duplicating any.
 */
package com.taldevia.javascript.applicationuireact.navigation;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.jsx.UIJSXComponent;

import def.js.Array;

public class NavigationRouter extends ReactPanel
{
	public NavigationRouter(def.js.Object aProps) throws Exception
	{
		super (aProps);
		
		this.init();
	}

	@Override
	public void init() throws Exception
	{
		this.getMarkup().clear();
		
		Array<UIJSXComponent> aRoutes = ReactSession.getRoutes();
		for(UIJSXComponent aRoute : aRoutes)
		{
			this.getMarkup().addChildUIComponent(aRoute);
		}
	}
}
