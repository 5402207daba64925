/*
 * Declares one constant key string, view.home.unlogged, and holds no logic.
 */
package com.taldevia.javascript.applicationworkflow.view.system.home.unlogged;

public class UnloggedHomeView {

	public static final String IDENTIFIER = "view.home.unlogged";

}
