/*
 * The footer region of a Scene, typed by its component type.
 */
package com.taldevia.javascript.applicationui.scene;

public interface SceneFooter<COMPONENT> {
}
