/*
 * Binds one field of one entity as a model object: getObject reads the field's current value from
 * the entity and setObject writes into it, so the model keeps no value of its own.
 */
package com.taldevia.javascript.applicationuireact.component.field.model;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationui.component.model.ObjectModel;

public class FieldModel<T> extends ObjectModel<T> {
	private final FrontendEntity entity;
	private final transient FrontEndModelField field;

	public FieldModel(final FrontendEntity anEntity, final FrontEndModelField aField) {
		entity = anEntity;
		field = aField;
	}

	@Override
	public T getObject() throws Exception {
		// Unchecked cast; any exception from the field access propagates to the caller.
		return (T) field.getValue(entity);
	}

	@Override
	public void setObject(final T aValue) throws Exception {
		field.setValue(entity, aValue);
	}
}
