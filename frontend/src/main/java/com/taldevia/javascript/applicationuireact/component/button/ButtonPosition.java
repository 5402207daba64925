/*
 * Four placement values: top, bottom, left and right.
 */
package com.taldevia.javascript.applicationuireact.component.button;

public enum ButtonPosition {
	TOP, BOTTOM, LEFT, RIGHT;
}
