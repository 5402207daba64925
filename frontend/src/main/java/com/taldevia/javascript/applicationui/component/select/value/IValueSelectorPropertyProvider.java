/*
 * Supplies a selector's settings for one field type: whether null and the all item are allowed,
 * the edit text size, the field class and a value converter.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import com.taldevia.javascript.datatype.util.converter.DataTypeConverter;

public interface IValueSelectorPropertyProvider<FIELD> {

	public boolean isNullable() throws Exception;

	public boolean isAllAllowed() throws Exception;

	public int getEditTextSize() throws Exception;

	public Class<FIELD> getClassType();

	DataTypeConverter<FIELD> getValueConverter();

}
