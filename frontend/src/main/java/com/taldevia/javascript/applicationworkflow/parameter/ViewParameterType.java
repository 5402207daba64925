/*
 * Declares the two parameter kinds, FIXED and PATTERN, as JSEnum constants. Its private
 * constructor blocks any others.
 */
package com.taldevia.javascript.applicationworkflow.parameter;

import com.taldevia.javascript.util.enums.JSEnum;

public class ViewParameterType extends JSEnum {

	public static final ViewParameterType FIXED = new ViewParameterType("FIXED");

	public static final ViewParameterType PATTERN = new ViewParameterType("PATTERN");
	
	private ViewParameterType(String aName) {
		super(aName);
	}
}
