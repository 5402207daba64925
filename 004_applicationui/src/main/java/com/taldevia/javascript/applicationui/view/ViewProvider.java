/*
 * Keeps a registry from view identifier to ViewInitializerArguments and builds views from it on
 * demand. Setup code calls registerView for each identifier. buildView then looks the key up and
 * hands construction, with an optional parameter array, to the stored arguments. The getViewFor
 * helpers derive the key from an entity name through EntityViewType and pack the entity name, id
 * and child field into the parameters, so each registered view must accept the array its key
 * receives. An unknown key throws an Exception rather than returning null.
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
	private static final Logger logger = Util.getLogger(ViewProvider.class.getName());

	/**
	 * A sorted set of every identifier registered, with no duplicates when a key is registered
	 * again; getIdentifierList returns this live set rather than a copy.
	 */
	private final TreeSet<String> identifierList = new TreeSet<String>();
	/**
	 * A TreeMap, so loadViews walks the entries in key order; a TreeMap also rejects null keys,
	 * and registerView refuses them before reaching it.
	 */
	private final TreeMap<String, ViewInitializerArguments<VIEW>> initializerMap = new TreeMap<String, ViewInitializerArguments<VIEW>>();

	protected ViewProvider() throws Exception {
	}

	public void initialize() throws Exception {
		loadViews();
	}

	public Collection<String> getIdentifierList() {
		return identifierList;
	}

	// With view type

	public void registerView(String aViewIdentifier, def.js.Object aViewType, String aClassName) throws Exception {
		// A null identifier throws. A known identifier is replaced, so the last registration wins,
		// and only the log message shows that an override happened.
		if (aViewIdentifier != null) {
			ViewInitializerArguments<VIEW> aViewCaller = new ViewInitializerArguments<VIEW>(aViewIdentifier, aViewType, aClassName);
			if (initializerMap.containsKey(aViewIdentifier)) {
				logger.info("View overrifed from key(" + aViewIdentifier + ") and old type(" + initializerMap.get(aViewIdentifier).getClassName() + ")"
						+ " and new type(" + aClassName + ")");
			} else {
				logger.info("View registered from key(" + aViewIdentifier + ") and type(" + aClassName + ")");
			}

			// Both collections are updated together so that the identifier set and the map keys
			// stay the same.
			identifierList.add(aViewIdentifier);
			initializerMap.put(aViewIdentifier, aViewCaller);
		} else {
			throw new Exception("No view identifier found for view(" + aClassName + ")");
		}
	}

	// All views

	private void loadViews() throws Exception {
		for (ViewInitializerArguments<VIEW> aViewCaller : initializerMap.values()) {
			loadView(aViewCaller);
		}
	}

	private void loadView(ViewInitializerArguments<VIEW> aViewCaller) throws Exception {
	}

	/**
	 * Throws for an unregistered key, in the same way as buildView.
	 */
	public boolean matchesConstructorArgs(String aKey, Object[] aParameterList) throws Exception {
		if (initializerMap.containsKey(aKey)) {
			ViewInitializerArguments<VIEW> aViewCaller = initializerMap.get(aKey);
			return false;
		} else {
			throw new Exception("No page registered for key(" + aKey + ")");
		}
	}

	public VIEW buildView(String aKey) throws Exception {
		// Passes a null parameter array to the builder.
		return buildView(aKey, null);
	}

	public VIEW buildView(String aKey, Object[] aParameterList) throws Exception {
		if (initializerMap.containsKey(aKey)) {
			ViewInitializerArguments<VIEW> aViewCaller = initializerMap.get(aKey);

			// Any builder failure is printed, then rethrown wrapped with the original as its
			// cause; the message carries the form type, the key and the parameters joined with
			// commas.
			try {
				VIEW aForm = aViewCaller.buildView(aParameterList);
				return aForm;
			} catch (Exception e) {
				e.printStackTrace();

				throw new Exception("Error while building form(" + aViewCaller.getFormType() + ") from key(" + aKey + ") with parameters(" + Util.formatObjectArrayAsString(aParameterList, ',') + ")", e);
			}
		} else {
			throw new Exception("No page registered for key(" + aKey + ")");
		}
	}

	public VIEW getViewForListDisplay(String anEntityName) throws Exception {
		// For example, "order" builds from the key EntityViewType.list("order") with the
		// parameters {"order"}.
		return buildView(EntityViewType.list(anEntityName), new Object[] { anEntityName });
	}

	public VIEW getViewForListDisplay(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return buildView(EntityViewType.list(anEntityName, aChildFieldName), new Object[] { anEntityName, anEntityId, aChildFieldName });
	}

	public VIEW getViewForCreate(String anEntityName) throws Exception {
		return buildView(EntityViewType.create(anEntityName), new Object[] { anEntityName });
	}

	public VIEW getViewForSetChild(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		// Uses the same key and the same three-element array as getViewForCreateChildItem, so both
		// calls reach the same registered view.
		return buildView(EntityViewType.create(anEntityName, aChildFieldName), new Object[] { anEntityName, anEntityId, aChildFieldName });
	}

	public VIEW getViewForCreateChildItem(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return buildView(EntityViewType.create(anEntityName, aChildFieldName), new Object[] { anEntityName, anEntityId, aChildFieldName });
	}

	public VIEW getViewForEdit(String anEntityName, Integer anEntityId) throws Exception {
		return buildView(EntityViewType.edit(anEntityName), new Object[] { anEntityName, anEntityId });
	}

	public VIEW getViewForDisplay(String anEntityName, Integer anEntityId) throws Exception {
		return buildView(EntityViewType.display(anEntityName), new Object[] { anEntityName, anEntityId });
	}

	public VIEW getViewForDelete(String anEntityName, Integer anEntityId) throws Exception {
		return buildView(EntityViewType.delete(anEntityName), new Object[] { anEntityName, anEntityId });
	}

	public VIEW getViewForDeleteChild(String anEntityName, Integer anEntityId, String aChildFieldName, Integer aChildId) throws Exception {
		// Uses the parent's plain delete key with the four elements {entity, id, child field,
		// child id}, so the view behind that key receives either this array or the two-element one
		// from getViewForDelete.
		return buildView(EntityViewType.delete(anEntityName), new Object[] { anEntityName, anEntityId, aChildFieldName, aChildId });
	}
}
