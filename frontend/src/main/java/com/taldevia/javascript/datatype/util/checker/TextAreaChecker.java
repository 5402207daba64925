/*
 * Implements the DataTypeChecker operations for TextArea values through one lazily created shared
 * instance. A missing object or an empty inner value counts as null, and equality passes the whole
 * objects to Util.equals. Ordering and substring search both work on TextAreaConverter's string
 * form, with contains handed on to StringChecker. The isLower and isUpper range checks are not
 * supported for this type.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.textarea.TextArea;
import com.taldevia.javascript.datatype.util.converter.TextAreaConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

@SuppressWarnings("nls")
public class TextAreaChecker extends DataTypeChecker<TextArea> {
	/**
	 * Created on the first getInstance call and returned on every later one.
	 */
	private static TextAreaChecker CHECKER = null;


	public static TextAreaChecker getInstance() {
		if (CHECKER == null) {
			CHECKER = new TextAreaChecker();
		}
		return CHECKER;
	}


	/**
	 * Private, so getInstance is the only way to obtain a TextAreaChecker.
	 */
	private TextAreaChecker() {
		super(TextArea.class);
	}


	@Override
	public boolean isNull(final TextArea aValue) {
		// A TextArea whose inner value is null or empty is treated the same as a missing TextArea.
		return aValue == null || Util.isEmptyOrNull(aValue.getValue());
	}


	@Override
	public boolean isEquals(final TextArea aValue1, final TextArea aValue2) throws Exception {
		return Util.equals(aValue1,  aValue2);
	}


	@Override
	public int compare(final TextArea aValue1, final TextArea aValue2) throws Exception {
		// Both values are formatted first, so the ordering is textual, not based on TextArea's own
		// comparison.
		return CompareUtil.compare(TextAreaConverter.getInstance().formatAsString(aValue1), TextAreaConverter.getInstance().formatAsString(aValue2));
	}


	/**
	 * Both range checks throw UnsupportedOperationException, so callers must not use them on
	 * TextArea values.
	 */
	@Override
	public boolean isLower(final TextArea aValue, final TextArea aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean isUpper(final TextArea aValue, final TextArea aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean contains(final TextArea aValue, final String aCheckValue) throws Exception {
		// The match is case-insensitive on the formatted text because StringChecker lower-cases
		// both sides.
		return StringChecker.getInstance().contains(TextAreaConverter.getInstance().formatAsString(aValue), aCheckValue);
	}
}
