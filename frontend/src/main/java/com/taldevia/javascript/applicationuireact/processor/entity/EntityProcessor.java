/*
 * Base for processors tied to one entity name; each subclass fills in load, which works
 * asynchronously and then invokes the callback.
 */
package com.taldevia.javascript.applicationuireact.processor.entity;

import java.util.function.Consumer;

public abstract class EntityProcessor {

	private final String entityName;

	protected EntityProcessor(String anEntityName) {
		this.entityName = anEntityName;
	}

	public String getEntityName() {
		return entityName;
	}
	
	public abstract void load(final Consumer<Void> after) throws Exception;
}
