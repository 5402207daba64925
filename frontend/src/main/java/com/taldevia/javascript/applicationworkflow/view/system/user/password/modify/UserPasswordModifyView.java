/*
 * Declares one constant key string, view.user.password.modify, and holds no logic.
 */
package com.taldevia.javascript.applicationworkflow.view.system.user.password.modify;

public class UserPasswordModifyView {

	public static final String IDENTIFIER = "view.user.password.modify";

}
