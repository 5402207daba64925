/*
 * Read-only view of an existing record that adds nothing to the inherited load and getEntity.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.existing.display;

import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.ExistingEntityProcessor;

public class DisplayProcessor extends ExistingEntityProcessor {

	public DisplayProcessor(String anEntityName, Integer anEntityId) throws Exception {
		super(anEntityName, anEntityId);
	}
}
