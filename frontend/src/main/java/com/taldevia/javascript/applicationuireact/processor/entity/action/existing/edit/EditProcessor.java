/*
 * Keeps two entities: the inherited one as last loaded or saved, and currentEntity, a working copy
 * taken with copy(). validate saves the working copy, takes the returned entity as the new
 * baseline and copies it again. cancel resets the working copy from the baseline.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.existing.edit;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.ExistingEntityProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import def.js.Promise;

import java.util.function.Consumer;

public class EditProcessor extends ExistingEntityProcessor {
	
	/**
	 * Null until load finishes.
	 */
	private FrontendEntity currentEntity = null;

	public EditProcessor(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName, anEntityId);
	}

	public FrontendEntity getCurrentEntity() {
		return this.currentEntity;
	}
	
	public void load(final Consumer<Void> after) throws Exception {
		
		super.load(new Consumer<Void>() {

			@Override
			public void accept(Void t) {
				// The working copy is taken only after the base load has stored the entity, so
				// getEntity is set here.
				EditProcessor.this.currentEntity = EditProcessor.this.getEntity().copy();
				after.accept(t);
			}
		});
	}
	
	public void validate(final Consumer<Void> after) throws Exception {

		Promise<FrontendEntity> aPromise = (Promise<FrontendEntity>) saveEntity(currentEntity);
		aPromise.then(new Consumer<FrontendEntity>() {

			@Override
			public void accept(FrontendEntity anEntity) {
				EditProcessor.this.setEntity(anEntity);
				// Copying again after the save makes the working copy match the new baseline.
				EditProcessor.this.currentEntity = EditProcessor.this.getEntity().copy();
				after.accept(null);
			}
		});
	}
	
	/**
	 * Needs a prior load; getEntity is null before it.
	 */
	public void cancel() throws Exception {
		this.currentEntity = this.getEntity().copy();
	}

	protected Promise<? extends FrontendEntity> saveEntity(FrontendEntity anEntity) throws Exception {
		return ReactSession.getSession().getDataManager().add(currentEntity);
	}
}
