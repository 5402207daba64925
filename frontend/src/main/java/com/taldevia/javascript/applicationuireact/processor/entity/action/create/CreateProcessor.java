/*
 * Creation happens in two steps. load asks the session's data manager for a new entity of this
 * name and stores it. validate then submits the stored entity with add and replaces it with the
 * instance the promise returns, so validate depends on load having completed.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.create;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import def.js.Promise;

import java.util.function.Consumer;

public class CreateProcessor extends EntityProcessor {
	
	/**
	 * Null until load's promise resolves, and replaced again when validate's promise resolves.
	 */
	private FrontendEntity entity = null;

	public CreateProcessor(String anEntityName) throws Exception {
		super(anEntityName);
	}

	public FrontendEntity getEntity() {
		return this.entity;
	}

	/**
	 * Hook that load uses to get the blank entity; subclasses can override it.
	 */
	protected Promise<? extends FrontendEntity> loadEntity() throws Exception {
		return ReactSession.getSession().getDataManager().create(this.getEntityName());
	}
	
	protected Promise<? extends FrontendEntity> addEntity(FrontendEntity anEntity) throws Exception {
		return ReactSession.getSession().getDataManager().add(anEntity);
	}

	public void load(final Consumer<Void> after) throws Exception {

		Promise<FrontendEntity> aPromise = (Promise<FrontendEntity>) loadEntity();
		aPromise.then(new Consumer<FrontendEntity>() {

			@Override
			public void accept(FrontendEntity anEntity) {
				CreateProcessor.this.entity = anEntity;
				// The callback fires only after the field is set, so it can read getEntity.
				after.accept(null);
			}
		});
	}
	
	public void validate(final Consumer<Void> after) throws Exception {

		Promise<FrontendEntity> aPromise = (Promise<FrontendEntity>) addEntity(CreateProcessor.this.entity);
		aPromise.then(new Consumer<FrontendEntity>() {

			@Override
			public void accept(FrontendEntity anEntity) {
				// The added entity returned by the promise replaces the local one, so later reads
				// see the stored version.
				CreateProcessor.this.entity = anEntity;
				after.accept(null);
			}
		});
	}
}
