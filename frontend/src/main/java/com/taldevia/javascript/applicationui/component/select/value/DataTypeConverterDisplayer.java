/*
 * Displays select choices by formatting each value through a DataTypeConverter. The no-selection
 * label and the empty label are the fixed ValueItem ALL and EMPTY keys.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import com.taldevia.javascript.applicationui.component.select.value.model.ValueItem;
import com.taldevia.javascript.datatype.util.converter.DataTypeConverter;

public class DataTypeConverterDisplayer<VALUE> implements IChoiceDisplayer<VALUE> {

	private final DataTypeConverter<VALUE> converter;

	public DataTypeConverterDisplayer(DataTypeConverter<VALUE> aConverter) {
		converter = aConverter;
	}

	@Override
	public String getNoSelectionLabel() throws Exception {
		return ValueItem.ALL;
	}

	@Override
	public String getEmptyLabel() throws Exception {
		return ValueItem.EMPTY;
	}

	@Override
	public String getChoiceName(VALUE aValue) throws Exception {
		return converter.formatAsString(aValue);
	}

	@Override
	public String getChoiceId(VALUE aValue) throws Exception {
		// The id is the formatted name, so two values that format to the same text share one id.
		return getChoiceName(aValue);
	}

}
