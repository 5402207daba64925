/*
 * Saves an entity by adding it through the current session's data manager and hands back that
 * call's promise directly.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.create;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import def.js.Promise;

public class EntitySaver {
		
	public Promise<? extends FrontendEntity> saveEntity(FrontendEntity anEntity) throws Exception {
		return ReactSession.getSession().getDataManager().add(anEntity);
	}
}
