/*
 * Describes a button by a key and a display title.
 */
package com.taldevia.javascript.applicationui.image;

public interface IButton {

	String getKey();
	
	String getTitle();
	
}
