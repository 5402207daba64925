/*
 * Keeps a registry of view initializers keyed by a string identifier, and builds views from them
 * on request. registerView adds or replaces an entry in both the sorted identifier set and the
 * initializer map. buildView looks the key up and hands construction to the stored
 * ViewInitializerArguments, wrapping any failure in an exception that names the form type, key and
 * parameters. The entity helpers derive a key from EntityViewType and pass the entity name, id and
 * child field as the parameter array. initialize walks every registered initializer through
 * loadView.
 */
package com.taldevia.javascript.applicationui.view;

import com.taldevia.javascript.applicationui.navigation.ViewInitializerArguments;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import java.util.Collection;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class ViewProvider<VIEW extends UIView> {

	private final static Logger logger = Logger.getLogger(ViewProvider.class
			.getName());
	/**
	 * Sorted set of registered keys, returned as-is by getIdentifierList. A key registered twice
	 * stays a single entry.
	 */
	private final TreeSet<String> identifierList;
	/**
	 * Maps each key to its initializer. Being a TreeMap, loadViews visits entries in key order.
	 */
	private final TreeMap<String, ViewInitializerArguments<VIEW>> initializerMap;

	protected ViewProvider() throws Exception {
		identifierList = new TreeSet<String>();
		initializerMap = new TreeMap<String, ViewInitializerArguments<VIEW>>();
	}

	/**
	 * Only views registered before this call are walked.
	 */
	public void initialize() throws Exception {
		loadViews();
	}

	public Collection<String> getIdentifierList() {
		return identifierList;
	}

	/**
	 * A null identifier throws. A duplicate identifier replaces the earlier initializer, and the
	 * log line names both the old and the new class.
	 */
	public void registerView(String aViewIdentifier, def.js.Object aViewType,
			String aClassName) throws Exception {
		if (aViewIdentifier != null) {
			ViewInitializerArguments<VIEW> aViewCaller = new ViewInitializerArguments<VIEW>(
					aViewIdentifier, aViewType, aClassName);
			if (initializerMap.containsKey(aViewIdentifier)) {
				logger.info("View overrifed from key(" + aViewIdentifier
						+ ") and old type("
						+ initializerMap.get(aViewIdentifier).getClassName()
						+ ")" + " and new type(" + aClassName + ")");
			} else {
				logger.info("View registered from key(" + aViewIdentifier
						+ ") and type(" + aClassName + ")");
			}
			// Both collections are updated together, so each identifier in the set has an
			// initializer in the map.
			identifierList.add(aViewIdentifier);
			initializerMap.put(aViewIdentifier, aViewCaller);
		} else {
			throw new Exception("No view identifier found for view("
					+ aClassName + ")");
		}
	}

	private void loadViews() throws Exception {
		for (ViewInitializerArguments<VIEW> aViewCaller : initializerMap
				.values()) {
			loadView(aViewCaller);
		}
	}

	private void loadView(ViewInitializerArguments<VIEW> aViewCaller)
			throws Exception {
	}

	public boolean matchesConstructorArgs(String aKey, Object[] aParameterList)
			throws Exception {
		if (initializerMap.containsKey(aKey)) {
			ViewInitializerArguments<VIEW> aViewCaller = initializerMap.get(aKey);
			return false;
		} else {
			throw new Exception("No page registered for key(" + aKey + ")");
		}
	}

	public VIEW buildView(String aKey) throws Exception {
		// Delegates with a null parameter list.
		return buildView(aKey, null);
	}

	public VIEW buildView(String aKey, Object[] aParameterList)
			throws Exception {
		// An unregistered key throws instead of returning null.
		if (initializerMap.containsKey(aKey)) {
			ViewInitializerArguments<VIEW> aViewCaller = initializerMap.get(aKey);
			try {
				VIEW aForm = aViewCaller
						.buildView(aParameterList);
				return aForm;
			} catch (Exception e) {
				// The trace is printed here, and the original exception is also kept as the cause
				// of the one rethrown.
				e.printStackTrace();
				throw new Exception("Error while building form("
						+ aViewCaller.getFormType() + ") from key(" + aKey
						+ ") with parameters("
						+ Util.formatObjectArrayAsString(aParameterList, ',')
						+ ")", e);
			}
		} else {
			throw new Exception("No page registered for key(" + aKey + ")");
		}
	}
	
	public VIEW getViewForListDisplay(String anEntityName) throws Exception {
		// The only constructor argument is the entity name.
		return buildView(EntityViewType.list(anEntityName), new Object[]{
				anEntityName
				});
	}

	
	public VIEW getViewForListDisplay(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return buildView(EntityViewType.list(anEntityName, aChildFieldName), new Object[]{
				anEntityName, anEntityId, aChildFieldName
				});
	}

	public VIEW getViewForCreate(String anEntityName) throws Exception {
		return buildView(EntityViewType.create(anEntityName), new Object[]{
				anEntityName
				});
	}

	public VIEW getViewForSetChild(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		// Uses the same key and arguments as getViewForCreateChildItem below.
		return buildView(EntityViewType.create(anEntityName, aChildFieldName), new Object[]{
				anEntityName, anEntityId, aChildFieldName
				});
	}

	public VIEW getViewForCreateChildItem(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return buildView(EntityViewType.create(anEntityName, aChildFieldName), new Object[]{
				anEntityName, anEntityId, aChildFieldName
				});
	}

	/**
	 * Each parameter array follows its helper's argument order. For example,
	 * getViewForEdit("order", 5) builds the edit key for "order" with {"order", 5}.
	 */
	public VIEW getViewForEdit(String anEntityName, Integer anEntityId) throws Exception {
		return buildView(EntityViewType.edit(anEntityName), new Object[]{
				anEntityName, anEntityId
				});
	}

	public VIEW getViewForDisplay(String anEntityName, Integer anEntityId) throws Exception {
		return buildView(EntityViewType.display(anEntityName), new Object[]{
				anEntityName, anEntityId
				});
	}

	public VIEW getViewForDelete(String anEntityName, Integer anEntityId) throws Exception {
		return buildView(EntityViewType.delete(anEntityName), new Object[]{
				anEntityName, anEntityId
				});
	}

	/**
	 * Uses the same delete key as getViewForDelete and differs only in passing four parameters,
	 * child field and child id included.
	 */
	public VIEW getViewForDeleteChild(String anEntityName, Integer anEntityId, String aChildFieldName, Integer aChildId) throws Exception {
		return buildView(EntityViewType.delete(anEntityName), new Object[]{
				anEntityName, anEntityId, aChildFieldName, aChildId
				});
	}

}
