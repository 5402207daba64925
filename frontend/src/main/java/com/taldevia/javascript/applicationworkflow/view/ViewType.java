/*
 * Declares the two view kinds, SYSTEM and CUSTOM, as JSEnum constants that View reads from JSON.
 */
package com.taldevia.javascript.applicationworkflow.view;

import com.taldevia.javascript.util.enums.JSEnum;

public class ViewType extends JSEnum {

	public static final ViewType SYSTEM = new ViewType("SYSTEM");

	public static final ViewType CUSTOM = new ViewType("CUSTOM");

	private ViewType(String aName) {
		super(aName);
	}
}
