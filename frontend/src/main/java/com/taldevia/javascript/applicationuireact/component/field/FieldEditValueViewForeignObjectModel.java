/*
 * Presents a field that stores another entity's integer id as an entity-valued model for a
 * selector. getObject reads the id from the entity's field and looks it up in the map. setObject
 * writes the chosen entity's id back, or null when nothing is chosen.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationui.component.model.ObjectModel;

import java.util.Map;

public class FieldEditValueViewForeignObjectModel extends ObjectModel<FrontendEntity> {

	private final FrontEndModelField modelField;

	private final Map<Integer, FrontendEntity> entityMap;

	private final FrontendEntity entity;

	public FieldEditValueViewForeignObjectModel(FrontEndModelField aModelField, Map<Integer, FrontendEntity> anEntityMap, FrontendEntity anEntity) {
		modelField = aModelField;
		entityMap = anEntityMap;
		entity = anEntity;
	}

	@Override
	public FrontendEntity getObject() throws Exception {
		// The cast requires the field to hold an Integer or null.
		Integer anId = (Integer) modelField.getValue(entity);
		if (anId != null) {
			// An id that is not in the map also returns null, the same as an empty field.
			return entityMap.get(anId);
		}
		return null;
	}

	@Override
	public void setObject(FrontendEntity aValue) throws Exception {
		if (aValue != null) {
			modelField.setValue(entity, aValue.getEntityId());
		} else {
			modelField.setValue(entity, null);
		}
	}
}
