/*
 * Keeps the loaded entities of one type, a visible copy of them, and the current sort field and
 * direction. load clears the list and awaits loadEntities, which fetches all records of the type
 * unless a subclass overrides it. It then copies the result in, rebuilds the visible list, sorts
 * it and calls the callback, sending errors to the stage's error handler. validate adds each
 * visible entity through the data manager and reloads once every add has resolved. Sorting
 * reorders only visibleEntities, so entities keeps load order.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.list;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.EntitySaver;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.equals.EqualsUtil;

import def.js.Array;
import def.js.Promise;
import def.js.PromiseLike;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class ListProcessor extends EntityProcessor {

	private final List<FrontendEntity> entities = new ArrayList<>();
	private final List<FrontendEntity> visibleEntities = new ArrayList<>();

	private String lastSortedFieldName = null;
	private boolean sortedAscending = true;
	private String sortedFieldName = null;

	public ListProcessor(String anEntityName) throws Exception {
		super(anEntityName);
	}

	/**
	 * Copies every loaded entity into the visible list with no condition, which also drops any
	 * earlier ordering until sort runs again.
	 */
	public final void filter() throws Exception {
		visibleEntities.clear();
		visibleEntities.addAll(entities);
	}

	public List<FrontendEntity> getEntities() {
		return entities;
	}

	public List<FrontendEntity> getVisibleEntities() {
		return visibleEntities;
	}

	public final String getPageIdentifier() {
		return EntityViewType.list(getEntityName());
	}

	public final String getSortedFieldName() {
		return sortedFieldName;
	}

	public final boolean hasEntities() {
		return !Util.isCollectionEmptyOrNull(entities);
	}

	public final boolean hasVisibleEntities() {
		return !Util.isCollectionEmptyOrNull(visibleEntities);
	}

	public final boolean isSortedAscending() {
		return sortedAscending;
	}

	@Override
	public void load(Consumer<Void> after) throws Exception {
		// Cleared both at once and again when the promise resolves, so the list is empty while
		// loading and a result replaces rows instead of appending to them.
		entities.clear();
		Promise<FrontendEntity[]> aPromise = loadEntities();
		aPromise.then(new Consumer<FrontendEntity[]>() {

			@Override
			public void accept(FrontendEntity[] anEntityList) {
				try {
					entities.clear();
					if (!Util.isEmptyOrNull(anEntityList)) {
						for (FrontendEntity anEntity : anEntityList) {
							entities.add(anEntity);
						}
					}
					filter();
					sort();
					after.accept(null);
				} catch (Exception e) {
					ReactStage.getStage().error(e);
				}
			}

		});
	}

	protected Promise<FrontendEntity[]> loadEntities() throws Exception {
		return ReactSession.getSession().getDataManager().getAll(getEntityName());
	}

	/**
	 * With no field chosen, this uses the model's creationDate field and remembers its name. A
	 * chosen name missing from the model falls back to creationDate for ordering but keeps the
	 * chosen name. If neither field exists, or nothing is visible, the order is left as it is.
	 */
	private void sort() throws Exception {
		if (!Util.isCollectionEmptyOrNull(visibleEntities)) {
			FrontEndModelField aSortField = null;
			if (Util.isEmptyOrNull(sortedFieldName)) {
				FrontEndModelField aDefaultSortField = FrontEndModel.getInstance().getField(getEntityName(),
						"creationDate");
				if (aDefaultSortField != null) {
					sortedFieldName = aDefaultSortField.getField().getName();
					aSortField = aDefaultSortField;
				}
			} else {
				aSortField = FrontEndModel.getInstance().getField(getEntityName(), sortedFieldName);
				if (aSortField == null) {
					aSortField = FrontEndModel.getInstance().getField(getEntityName(), "creationDate");
				}
			}
			if (aSortField == null) {
				return;
			}
			if (sortedAscending) {
				Comparator<FrontendEntity> aComparator = aSortField.getComparator();
				Collections.sort(visibleEntities, aComparator);
			} else {
				Comparator<FrontendEntity> aComparator = aSortField.getInvertedComparator();
				Collections.sort(visibleEntities, aComparator);
			}
		}
	}

	/**
	 * The same field toggles direction, and a new field starts ascending. Example: after a load
	 * that picked creationDate ascending, sort("creationDate") gives descending, sort("title")
	 * then gives ascending, and sort("title") again gives descending.
	 */
	public final void sort(String aSortedFieldName) throws Exception {
		lastSortedFieldName = sortedFieldName;
		sortedFieldName = aSortedFieldName;
		boolean isSameField = EqualsUtil.equals(lastSortedFieldName, sortedFieldName);
		if (isSameField) {
			sortedAscending = !sortedAscending;
		} else {
			sortedAscending = true;
		}
		sort();
	}

	/**
	 * Sets field and direction outright, with no toggling.
	 */
	public final void sort(String aSortedFieldName, boolean isSortAscending) throws Exception {
		lastSortedFieldName = sortedFieldName;
		sortedFieldName = aSortedFieldName;
		sortedAscending = isSortAscending;
		sort();
	}

	public final void unfilter() throws Exception {
		filter();
	}

	public void validate(Consumer<Void> after) throws Exception {
		// Loads again once every add has ended.
		Array<PromiseLike<FrontendEntity>> anAdds = new Array<PromiseLike<FrontendEntity>>();
		for (FrontendEntity anEntity : visibleEntities) {
			anAdds.push(addEntity(anEntity));
		}
		// Waits for every add, then load rebuilds both lists from the store; with no visible
		// entities the wait resolves at once and only the reload happens.
		Promise.all(anAdds).then(new Consumer<FrontendEntity[]>() {

			@Override
			public void accept(FrontendEntity[] anAddedEntities) {
				try {
					load(after);
				} catch (Exception e) {
					ReactStage.getStage().error(e);
				}
			}

		});
	}

	protected Promise<FrontendEntity> addEntity(FrontendEntity anEntity) throws Exception {
		return ReactSession.getSession().getDataManager().add(anEntity);
	}

	public EntitySaver createSaver() throws Exception {
		return new EntitySaver();
	}

}
