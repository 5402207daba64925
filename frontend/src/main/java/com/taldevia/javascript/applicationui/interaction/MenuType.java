/*
 * Enumeration-like set of menu kinds built on JSEnum, with two fixed instances, TREE and MENU.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.util.enums.JSEnum;

public class MenuType extends JSEnum {

	public static final MenuType TREE = new MenuType("TREE");
	public static final MenuType MENU = new MenuType("MENU");

	private MenuType(String aName) {
		super(aName);
	}
}
