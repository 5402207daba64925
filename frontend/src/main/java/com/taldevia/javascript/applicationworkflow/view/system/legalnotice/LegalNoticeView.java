/*
 * Declares one constant key string, view.legalnotice, and holds no logic.
 */
package com.taldevia.javascript.applicationworkflow.view.system.legalnotice;

public class LegalNoticeView {

	public static final String IDENTIFIER = "view.legalnotice";

}
