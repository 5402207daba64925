/*
 * Deletes a loaded record through the data manager and passes the callback along for completion.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.existing.delete;

import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.ExistingEntityProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import java.util.function.Consumer;

public class DeleteProcessor extends ExistingEntityProcessor {
	
	public DeleteProcessor(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName, anEntityId);
	}
	
	public void delete(Consumer<Void> after) throws Exception {
		// The id comes from the loaded entity rather than the constructor id, so load must have
		// completed or getEntity is null.
		ReactSession.getSession().getDataManager().delete(this.getEntityName(), this.getEntity().getEntityId(), after);
	}
}
