/*
 * The drawer region of a Scene, reporting whether the drawer is enabled.
 */
package com.taldevia.javascript.applicationui.scene;

public interface SceneDrawer<COMPONENT> {
	public boolean isDrawerEnabled();
}
