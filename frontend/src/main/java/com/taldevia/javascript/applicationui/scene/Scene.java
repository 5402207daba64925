/*
 * Describes a screen that also handles navigation for its views. It exposes its view processor and
 * its drawer, header, menu, center and footer regions, all sharing one COMPONENT type.
 */
package com.taldevia.javascript.applicationui.scene;

import com.taldevia.javascript.applicationui.navigation.NavigationProcessor;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationui.view.ViewProcessor;

public interface Scene<VIEW extends UIView, COMPONENT> extends NavigationProcessor<VIEW> {
	public ViewProcessor<VIEW, COMPONENT> getViewProcessor();

	public SceneDrawer<COMPONENT> getDrawer();

	public SceneHeader<COMPONENT> getHeader();

	public SceneMenu<COMPONENT> getMenu();

	public SceneCenter<COMPONENT> getCenter();

	public SceneFooter<COMPONENT> getFooter();
}
