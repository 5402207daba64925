/*
 * Chooses which view to show for the current browser location and stores it, with the router
 * history, in the panel's state before the layout is loaded. The query string in
 * history.location.search is parsed into view parameters through the stage's navigator. Those
 * parameters either ask for the session's pending next view or name a view identifier that the
 * navigator's view provider builds. When no view results, checkView falls back to the logged or
 * unlogged home view. Users who are not logged in and ask for a view outside a short allowed list
 * get the unlogged home view instead.
 */
package com.taldevia.javascript.applicationuireact.processor;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import jsweet.lang.JSON;

public class ReactSceneProcessor extends ReactPanel
{
	private static final Logger logger = Util.getLogger(ReactSceneProcessor.class.getName());

	public ReactSceneProcessor(def.js.Object aProps) throws Exception
	{
		super(aProps);
		// History and the chosen view are both put into state before the markup is cleared and
		// loadLayout runs.
		state.$set("history", props.$get("history"));
		// The view is resolved once, at construction, from the history location found in the
		// props.
		state.$set("view", findView(props));
		getMarkup().clear();
		loadLayout();
	}

	public static IReactView findView(def.js.Object aProps) throws Exception
	{
		ReactViewParameters aViewParameters = buildViewParameters(aProps);
		IReactView aView = findView(aViewParameters);
		aView = checkView(aView);
		return aView;
	}

	private static ReactViewParameters buildViewParameters(def.js.Object aProps)
	{
		logger.info("buildViewParameters:"+aProps);
		logger.info(JSON.stringify(aProps));
		if (aProps != null)
		{
			// The props are replaced by their history object, so the location is read from
			// history.location.
			aProps = (def.js.Object)aProps.$get("history");
			def.js.Object aLocation = (def.js.Object)aProps.$get("location");
			if (aLocation.hasOwnProperty("search"))
			{
				// drop the leading '?' of the query string
				String aSearch = (String)aLocation.$get("search");
				// substring(1) removes the first character only, so a search of "?a=1" is passed
				// on as "a=1".
				aSearch = aSearch.substring(1, aSearch.length());
				return buildViewParameters(aSearch);
			}
		}
		return null;
	}

	private static ReactViewParameters buildViewParameters(String anUrl)
	{
		logger.info("url:"+anUrl);
		ReactViewParameters aViewParameters = ReactStage.getStage().getNavigator().createViewParameters();
		aViewParameters.fill(anUrl);
		return aViewParameters;
	}

	private static IReactView checkView(IReactView aView) throws Exception
	{
		if (aView != null)
		{
			return aView;
		}
		else if (!ReactSession.getSession().isLogged())
		{
			return ReactStage.getStage().createUnloggedHomeView();
		}
		return ReactStage.getStage().createLoggedHomeView();
	}

	private static IReactView findView(ReactViewParameters aViewParameters) throws Exception
	{
		logger.info("Parameters\n"+JSON.stringify(aViewParameters.getData()));
		// A next-view request takes priority over any view identifier in the same parameters.
		if (aViewParameters.isNextView())
		{
			return ReactSession.getSession().getNextView();
		}
		else
		{
			String aViewIdentifier = aViewParameters.getViewIdentifier();
			if (Util.isEmptyOrNull(aViewIdentifier))
			{
				return null;
			}
			Object[] aConstructorWithViewParameters = new Object[]{aViewParameters};
			if (!Util.isEmptyOrNull(aViewIdentifier))
			{
				if (!ReactSession.getSession().isLogged() && needRedirectForUnlogged(aViewIdentifier))
				{
					return ReactStage.getStage().createUnloggedHomeView();
				}
				else
				{
					// The parameters object is the only constructor argument given to the
					// provider, and the back URL from the same parameters is then set on the built
					// view.
					IReactView aView = ReactStage.getStage().getNavigator().getViewProvider().buildView(aViewIdentifier,
							aConstructorWithViewParameters);
					aView.setBackUrl(aViewParameters.getBackUrl());
					Logger.log(aView.getClass().getName());
					return aView;
				}
			}
			else
			{
				return null;
			}
		}
	}

	// views reachable without being logged in
	private static boolean needRedirectForUnlogged(String aViewIdentifier)
	{
		// paramContained is negated, so true means the identifier is none of the four listed views
		// and the caller must redirect.
		return !Util.paramContained(aViewIdentifier, new String[]
				{ "view.user.login", "view.user.password.reset", "view.user.registration", "view.legalnotice" });
	}

	public void init() throws Exception
	{
	}

}
