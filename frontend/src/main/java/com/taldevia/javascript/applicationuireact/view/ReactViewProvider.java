/*
 * Binds the generic view provider to React views with no extra behaviour.
 */
package com.taldevia.javascript.applicationuireact.view;

import com.taldevia.javascript.applicationui.view.ViewProvider;

public class ReactViewProvider extends ViewProvider<IReactView> {

	public ReactViewProvider() throws Exception {
	}

}
