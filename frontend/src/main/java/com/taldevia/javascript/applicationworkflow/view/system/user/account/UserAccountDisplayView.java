/*
 * Pairs a view key with four field names, including login, which the account edit list leaves out.
 */
package com.taldevia.javascript.applicationworkflow.view.system.user.account;

public class UserAccountDisplayView {

	public static final String IDENTIFIER = "view.user.account.display";

	public static final String[] VISIBLE_FIELD = new String[] { "firstName", "lastName", "language", "login" };

}
