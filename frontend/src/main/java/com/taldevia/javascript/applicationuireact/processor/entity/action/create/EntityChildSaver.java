/*
 * Child variant of the saver: it sets the parent's id on the entity through the model, keyed by
 * parent entity name and child field, then delegates to the plain add.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.create;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;

import def.js.Promise;

public class EntityChildSaver extends EntitySaver {
		
	private final String parentEntityName;
	private final Integer parentEntityId;
	private final String childFieldName;

	public EntityChildSaver(String anEntityName, Integer anEntityId, String aChildFieldName) {
		this.parentEntityName = anEntityName;
		this.parentEntityId = anEntityId;
		this.childFieldName = aChildFieldName;
	}

	public String getParentEntityName() {
		return parentEntityName;
	}

	public Integer getParentEntityId() {
		return parentEntityId;
	}

	public String getChildFieldName() {
		return childFieldName;
	}

	public Promise<? extends FrontendEntity> saveEntity(FrontendEntity anEntity) throws Exception {
		
		// Done before the add so that the parent link is part of what gets saved.
		FrontEndModel.getInstance().setParentId(
				this.parentEntityName,
				this.childFieldName,
				this.parentEntityId,
				anEntity);
		
		return super.saveEntity(anEntity);
	}
}
