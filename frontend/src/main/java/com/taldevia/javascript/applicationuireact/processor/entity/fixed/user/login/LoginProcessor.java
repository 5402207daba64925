/*
 * Holds a login and password in a fresh user entity and passes them to the session's login when
 * validate runs.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.login;

import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationui.entity.UIUserEntity;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import java.util.function.Consumer;

public class LoginProcessor extends EntityProcessor {

	private final UIUserEntity user;

	public LoginProcessor() throws Exception {
		super("user");
		user = new FrontendUserEntity();
	}

	@Override
	public void load(Consumer<Void> after) throws Exception {
	}

	public void validate() throws Exception {
		ReactSession.getSession().login(getCurrentObject().getLogin(),
				getCurrentObject().getPassword(), null, null);
	}

	/**
	 * The initial and current objects are the same instance, so edits made through one show in the
	 * other.
	 */
	public UIUserEntity getInitialObject() {
		return user;
	}

	public UIUserEntity getCurrentObject() {
		return user;
	}

}
