/*
 * Picks the view to show from the router location's query string and renders it inside a
 * ReactScene child. The constructor and componentWillReceiveProps follow the same steps: store the
 * history, find the view, set the navigation counter, clear the markup, then rebuild the layout
 * from that state. findView turns the search string into view parameters through the stage
 * navigator. It then takes the session's next view or builds a view by its identifier. When
 * neither gives a view, it falls back to the logged or unlogged home view.
 */
package com.taldevia.javascript.applicationuireact.processor;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.scene.ReactScene;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;
import com.taldevia.javascript.react.instance.ReactInstance;

import def.js.JSON;

public class ReactSceneProcessor extends ReactPanel {

    private static final Logger logger = Logger.getLogger(ReactSceneProcessor.class.getName());

    public ReactSceneProcessor(def.js.Object aProps) throws Exception {
        super(aProps);

        // State is filled before loadLayout runs, because loadLayout reads view, history and
        // navigation from it.
        state.$set("history", props.$get("history"));
        state.$set("view", findView(props));
        // The navigation counter starts at 0 and becomes the React key of the ReactScene child.
        state.$set("navigation", 0);

        // Clearing first keeps a rebuild from adding a second scene next to the old one.
        getMarkup().clear();
        loadLayout();
    }

    /**
     * Null parameters skip the lookup, and a null lookup result is replaced by checkView with a
     * home view chosen by login state.
     */
    public static IReactView findView(def.js.Object aProps) throws Exception {
        ReactViewParameters aViewParameters = buildViewParameters(aProps);
        IReactView aView = aViewParameters != null ? findView(aViewParameters) : null;
        aView = checkView(aView);
        return aView;
    }

    private static ReactViewParameters buildViewParameters(def.js.Object aProps) {
        logger.info("buildViewParameters:" + aProps);
        logger.info(JSON.stringify(aProps));
        if (aProps != null) {
            // The props are replaced by their history object, so the location is read as
            // history.location.
            aProps = (def.js.Object) aProps.$get("history");
            def.js.Object aLocation = (def.js.Object) aProps.$get("location");
            // Without a search property no parameters are built, and findView ends up with a home
            // view.
            if (aLocation.hasOwnProperty("search")) {
                String aSearch = (String) aLocation.$get("search");
                // The first character, the leading "?" of a location search, is dropped: "?view=x"
                // becomes "view=x".
                aSearch = aSearch.substring(1, aSearch.length());
                return buildViewParameters(aSearch);
            }
        }
        return null;
    }

    private static ReactViewParameters buildViewParameters(String anUrl) {
        logger.info("url:" + anUrl);
        // A fresh parameter object comes from the stage navigator and is filled by parsing the
        // query string.
        ReactViewParameters aViewParameters = ReactStage.getStage().getNavigator().createViewParameters();
        aViewParameters.fill(anUrl);
        return aViewParameters;
    }

    private static IReactView checkView(IReactView aView) throws Exception {
        if (aView != null) {
            return aView;
        }
        // Only a null view reaches this point, so the home view depends solely on whether the
        // session is logged.
        if (!ReactSession.getSession().isLogged()) {
            return ReactStage.getStage().createUnloggedHomeView();
        } else {
            return ReactStage.getStage().createLoggedHomeView();
        }
    }

    private static IReactView findView(ReactViewParameters aViewParameters) throws Exception {
        logger.info("Parameters\n" + JSON.stringify(aViewParameters.getData()));
        // A next-view request returns whatever view the session holds, without reading the
        // identifier.
        if (aViewParameters.isNextView()) {
            return ReactSession.getSession().getNextView();
        } else {
            String aViewIdentifier = aViewParameters.getViewIdentifier();
            if (!Util.isEmptyOrNull(aViewIdentifier)) {
                // The parameters are wrapped as the single constructor argument, so the built view
                // receives them.
                Object[] aConstructorWithViewParameters = new Object[1];
                aConstructorWithViewParameters[0] = aViewParameters;
                if (!Util.isEmptyOrNull(aViewIdentifier)) {
                    // An unlogged session asking for a non-public identifier is sent to the
                    // unlogged home view instead of the requested one.
                    if (!ReactSession.getSession().isLogged()) {
                        if (needRedirectForUnlogged(aViewIdentifier)) {
                            return ReactStage.getStage().createUnloggedHomeView();
                        }
                    }
                    IReactView aView = ReactStage.getStage().getNavigator().getViewProvider().buildView(aViewIdentifier, aConstructorWithViewParameters);
                    // The back URL from the parameters is handed to the view.
                    aView.setBackUrl(aViewParameters.getBackUrl());

                    Logger.log(aView.getClass().getName());
                    return aView;
                }
            }
        }
        return null;
    }

    private static boolean needRedirectForUnlogged(String aViewIdentifier) {
        // True unless the identifier is one of four public views; for example "view.user.login"
        // gives false, so the login view is built even without a session.
        return !Util.paramContained(aViewIdentifier, new String[]{"view.user.login","view.user.password.reset", "view.user.registration","view.legalnotice"});
    }

    /**
     * A new location on the same route builds its view again; the scene is keyed by a navigation
     * count, so React builds a new one for it, even when the location repeats.
     */
    @Override
    public void componentWillReceiveProps(def.js.Object nextProps, def.js.Object nextContext) throws Exception {
        state.$set("history", nextProps.$get("history"));
        state.$set("view", findView(nextProps));
        // The counter rises on every new props, for example 0 to 1, so the ReactScene gets a new
        // key and is built again.
        state.$set("navigation", (Integer) state.$get("navigation") + 1);
        getMarkup().clear();
        loadLayout();
        // The mutated state object is passed back to setState so that React renders the new
        // layout.
        setState(state);
    }

    /**
     * The scene shows the view found for the location, with the router history to navigate.
     */
    @Override
    protected void loadLayout() {
        if (state.$get("view") != null) {
            def.js.Object aProps = new def.js.Object();
            aProps.$set("view", state.$get("view"));
            aProps.$set("history", state.$get("history"));
            // The key is the counter as a string, for example "1".
            aProps.$set("key", "" + state.$get("navigation"));
            getMarkup().addChildObject((def.js.Object) ReactUIComponent.createElement(ReactInstance.fromClass(ReactScene.class), aProps));
        }
    }

    /**
     * Nothing to set up here, since the constructor already built the layout.
     */
    @Override
    public void init() throws Exception {}

}
