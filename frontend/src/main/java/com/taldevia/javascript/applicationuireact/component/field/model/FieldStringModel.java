/*
 * Exposes one entity field as a string model, converting through the field's string accessors on
 * each read and write.
 */
package com.taldevia.javascript.applicationuireact.component.field.model;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;

public class FieldStringModel extends ReactModel<String> {
	private final FrontendEntity entity;
	private final transient FrontEndModelField field;

	public FieldStringModel(final FrontendEntity anEntity, final FrontEndModelField aField) {
		entity = anEntity;
		field = aField;
	}

	@Override
	public String getObject() {
		// Read errors are printed and yield null, so callers cannot tell a failure from a null
		// value.
		try {
			return field.getStringValue(entity);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void setObject(final String aValue) {
		try {
			field.setStringValue(entity, aValue);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
