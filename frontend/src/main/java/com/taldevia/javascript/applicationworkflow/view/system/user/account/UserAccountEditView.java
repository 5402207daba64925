/*
 * Pairs a view key with three editable field names, which are the display list without login.
 */
package com.taldevia.javascript.applicationworkflow.view.system.user.account;

public class UserAccountEditView {

	public static final String IDENTIFIER = "view.user.account.edit";

	public static final String[] EDITABLE_FIELD = new String[] { "firstName", "lastName", "language" };

}
