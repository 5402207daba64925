/*
 * Edits the signed-in user's own account, reading it through the user manager and writing it back
 * with updateUser instead of the inherited load and save.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.account;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import def.js.Promise;

public class UserMyAccountEditProcessor extends EditProcessor {

	public UserMyAccountEditProcessor() throws Exception {
		super("user", ReactSession.getSession().getUser().getEntityId());
	}

	@Override
	protected Promise<? extends FrontendEntity> loadEntity() throws Exception {
		return ReactSession.getSession().getUserManager().retrieveUser();
	}

	@Override
	protected Promise<FrontendUserEntity> saveEntity(FrontendEntity anEntity) throws Exception {
		return ReactSession.getSession().getUserManager().updateUser((FrontendUserEntity) anEntity);
	}

}
