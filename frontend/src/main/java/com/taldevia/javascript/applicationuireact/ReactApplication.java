package com.taldevia.javascript.applicationuireact;

import com.taldevia.javascript.applicationuireact.navigation.NavigationRouter;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.bridge.react.BridgeReact;
import com.taldevia.javascript.bridge.react.ReactComponent;
import com.taldevia.javascript.bridge.react.ReactDOM;
import com.taldevia.javascript.react.instance.ReactInstance;

import def.dom.Globals;

import java.util.function.Consumer;

/**
 * Start of the program: once the session has loaded the model and the workflow, the router with
 * one route per view is rendered into the page element "root".
 */
public class ReactApplication {

	public static void main(String[] args) throws Exception {
		ReactSession.initialize(new Consumer<Void>() {
			@Override
			public void accept(Void t) {
				try {
					ReactStage.getStage().getImageProvider().load();
					Object aRouter = BridgeReact.createElement(ReactInstance.fromName("HashRouter"), null,
							BridgeReact.createElement(ReactInstance.fromClass(NavigationRouter.class), null));
					ReactDOM.render((ReactComponent) aRouter, Globals.document.getElementById("root"));
				} catch (Exception e) {
					ReactStage.getStage().error(e);
				}
			}
		});
	}
}
