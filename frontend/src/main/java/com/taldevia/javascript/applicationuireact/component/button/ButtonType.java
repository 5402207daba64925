/*
 * Three button kinds: button, menu and parameter.
 */
package com.taldevia.javascript.applicationuireact.component.button;

public enum ButtonType {
	BUTTON, MENU, PARAMETER;
}
