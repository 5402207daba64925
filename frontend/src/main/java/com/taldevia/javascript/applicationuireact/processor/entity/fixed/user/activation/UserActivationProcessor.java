/*
 * Creation form for a user record whose getEntity narrows the type to FrontendUserEntity; validate
 * is overridden with an empty body, so it neither saves nor calls after.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.activation;

import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateProcessor;

import java.util.function.Consumer;

public class UserActivationProcessor extends CreateProcessor {

	public UserActivationProcessor() throws Exception {
		super("user");
	}

	@Override
	public FrontendUserEntity getEntity() {
		return (FrontendUserEntity)super.getEntity();
	}

	@Override
	public void validate(Consumer<Void> after) throws Exception {
	}

}
