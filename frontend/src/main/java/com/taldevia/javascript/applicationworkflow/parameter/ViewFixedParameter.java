/*
 * Builds a view parameter of type FIXED, storing the given value unchanged.
 */
package com.taldevia.javascript.applicationworkflow.parameter;

public class ViewFixedParameter extends ViewParameter {

    public ViewFixedParameter(String aName, String aValue) {    	
    	super(ViewParameterType.FIXED, aName, aValue);
    }
}
