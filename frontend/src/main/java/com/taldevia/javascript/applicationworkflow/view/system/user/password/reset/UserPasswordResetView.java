/*
 * Declares one constant key string, view.user.password.reset, and holds no logic.
 */
package com.taldevia.javascript.applicationworkflow.view.system.user.password.reset;

public class UserPasswordResetView {

	public static final String IDENTIFIER = "view.user.password.reset";

}
