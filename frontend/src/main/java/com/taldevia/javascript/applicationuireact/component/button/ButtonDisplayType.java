/*
 * Enumerates four button rendering styles: link, image, text with image, text.
 */
package com.taldevia.javascript.applicationuireact.component.button;

public enum ButtonDisplayType {
	LINK, IMAGE, TEXT_IMAGE, TEXT;
}
