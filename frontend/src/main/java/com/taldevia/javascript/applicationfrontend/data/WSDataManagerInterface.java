/*
 * Declares asynchronous access to entities by entity name: creating, adding, looking up by id or
 * by field values, and listing. Each lookup returns a Promise of a FrontendEntity or an array of
 * them, and comes in plain, facade and or-facade variants.
 */
package com.taldevia.javascript.applicationfrontend.data;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;

import def.js.Promise;

import java.util.function.Consumer;

public interface WSDataManagerInterface {
	public Promise<FrontendEntity> create(String anEntityName) throws Exception;

	/**
	 * Unlike the other operations, deletion reports completion through a Consumer callback rather
	 * than a Promise.
	 */
	public void delete(String anEntityName, Integer anId, Consumer<Void> aCallback) throws Exception;

	public Promise<FrontendEntity> add(FrontendEntity anEntity) throws Exception;

	public Promise<FrontendEntity> getOrFacade(String anEntityName, Integer anId) throws Exception;

	public Promise<FrontendEntity> get(String anEntityName, Integer anId) throws Exception;

	public Promise<FrontendEntity> getFacade(String anEntityName, Integer anId) throws Exception;

	public Promise<FrontendEntity> getUnique(String anEntityName, String[] aFieldName, Object[] aFieldValue) throws Exception;

	public Promise<FrontendEntity[]> getAllOrFacade(String anEntityName) throws Exception;

	public Promise<FrontendEntity[]> getAll(String anEntityName) throws Exception;

	public Promise<FrontendEntity[]> getAllFacade(String anEntityName) throws Exception;

}
