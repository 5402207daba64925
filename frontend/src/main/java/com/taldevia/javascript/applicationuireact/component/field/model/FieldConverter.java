/*
 * Adapts a model field's type converter to the text-field converter interface and ignores the
 * locale in both directions.
 */
package com.taldevia.javascript.applicationuireact.component.field.model;

import com.taldevia.javascript.applicationmodel.field.typed.ModelFieldTyped;
import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;

import java.util.Locale;

public class FieldConverter<T> implements ITextFieldValueConverter<T> {
	private final transient ModelFieldTyped field;

	public FieldConverter(final ModelFieldTyped aField) {
		field = aField;
	}

	@Override
	public T parse(final String value, final Locale locale) throws Exception {
		// Unchecked cast: the parsed value is returned as T whatever its runtime type, and parse
		// failures propagate.
		return (T) field.getType().getConverter().parseFromString(value);
	}

	@Override
	public String format(final T value, final Locale locale) {
		try {
			return field.getType().getConverter().genericFormatAsString(value);
		} catch (final Exception e) {
			// Formatting failures are printed and turned into a null result instead of being
			// thrown.
			e.printStackTrace();
		}
		return null;
	}
}
