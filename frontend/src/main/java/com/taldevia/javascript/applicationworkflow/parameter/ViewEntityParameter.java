/*
 * Builds a view parameter of type PATTERN whose value is the given pattern.
 */
package com.taldevia.javascript.applicationworkflow.parameter;

public class ViewEntityParameter extends ViewParameter {

    public ViewEntityParameter(String aName, String aPattern) {    	
    	super(ViewParameterType.PATTERN, aName, aPattern);
    }
}
