/*
 * Shows the signed-in user's own account. The id passed up comes from the session user, while the
 * record itself is fetched from the user manager rather than by entity name and id.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.account;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import def.js.Promise;

public class UserMyAccountDisplayProcessor extends DisplayProcessor  {

	public UserMyAccountDisplayProcessor() throws Exception {
		super("user", ReactSession.getSession().getUser().getEntityId());
	}

	@Override
	protected Promise<? extends FrontendEntity> loadEntity() throws Exception {
		return ReactSession.getSession().getUserManager().retrieveUser();
	}

}
