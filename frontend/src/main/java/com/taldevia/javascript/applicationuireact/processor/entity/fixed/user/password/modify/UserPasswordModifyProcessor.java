/*
 * Edit form over the signed-in user's own user record, keeping every inherited load and save step
 * unchanged.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.password.modify;

import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

public class UserPasswordModifyProcessor extends EditProcessor {

	public UserPasswordModifyProcessor() throws Exception {
		super("user", ReactSession.getSession().getUser().getEntityId());
	}

}
