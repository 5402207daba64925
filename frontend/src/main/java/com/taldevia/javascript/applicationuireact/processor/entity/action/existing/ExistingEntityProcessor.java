/*
 * Base for actions on a record that is already stored. load fetches it by entity name and id from
 * the session's data manager, stores it, then calls the callback. Subclasses read it through
 * getEntity and can replace it through setEntity.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.existing;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import def.js.Promise;

import java.util.function.Consumer;

public class ExistingEntityProcessor extends EntityProcessor {
	
	private final Integer entityId;
	/**
	 * Null until load's promise resolves.
	 */
	private FrontendEntity entity;

	public ExistingEntityProcessor(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName);
		this.entityId = anEntityId;
	}

	public final FrontendEntity getEntity() {
		return this.entity;
	}

	protected final void setEntity(FrontendEntity entity) {
		this.entity = entity;
	}

	public void load(final Consumer<Void> after) throws Exception {

		Promise<FrontendEntity> aPromise = (Promise<FrontendEntity>) loadEntity();
		aPromise.then(new Consumer<FrontendEntity>() {

			@Override
			public void accept(FrontendEntity anEntity) {
				ExistingEntityProcessor.this.entity = anEntity;
				after.accept(null);
			}
		});
	}

	/**
	 * Overridable source that load uses to fetch the record.
	 */
	protected Promise<? extends FrontendEntity> loadEntity() throws Exception {
		return ReactSession.getSession().getDataManager().get(this.getEntityName(), this.entityId);
	}
}
