/*
 * Declares one constant key string, view.user.login, and holds no logic.
 */
package com.taldevia.javascript.applicationworkflow.view.system.user.login;

public class UserLoginView {

	public static final String IDENTIFIER = "view.user.login";

}
