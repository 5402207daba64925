/*
 * Pairs a view key with four field names, which add login and password and drop language compared
 * with the account edit list.
 */
package com.taldevia.javascript.applicationworkflow.view.system.user.registration;

public class UserRegistrationView {

	public static final String IDENTIFIER = "view.user.registration";

	public static final String[] EDITABLE_FIELD = new String[] { "firstName", "lastName", "login", "password" };

}
