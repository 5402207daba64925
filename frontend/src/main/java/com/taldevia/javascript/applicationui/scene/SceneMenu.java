/*
 * The menu region of a Scene, reporting whether the menu is enabled.
 */
package com.taldevia.javascript.applicationui.scene;

public interface SceneMenu<COMPONENT> {
	public boolean isMenuEnabled();
}
