/*
 * Holds a single identifier string constant and has no behavior.
 */
package com.taldevia.javascript.applicationworkflow.view.system.dashboard;

public class DashboardView {
	
    public static final String IDENTIFIER = "view.dashboard";
}
