/*
 * Implements DataTypeChecker for Text values through one lazily created shared instance. A missing
 * Text or one with an empty inner value counts as null, and equality passes the whole objects to
 * Util.equals. Ordering compares the raw inner strings, while contains searches TextConverter's
 * formatted text through StringChecker, so the two can see different strings. The range checks
 * isLower and isUpper throw UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.text.Text;
import com.taldevia.javascript.datatype.util.converter.TextConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

@SuppressWarnings("nls")
public class TextChecker extends DataTypeChecker<Text> {
	/**
	 * Created on the first getInstance call and returned on every later one.
	 */
	private static TextChecker CHECKER = null;


	public static TextChecker getInstance() {
		if (CHECKER == null) {
			CHECKER = new TextChecker();
		}
		return CHECKER;
	}


	/**
	 * Private, so getInstance is the only way to obtain a TextChecker.
	 */
	private TextChecker() {
		super(Text.class);
	}


	@Override
	public boolean isNull(final Text aValue) {
		return aValue == null || Util.isEmptyOrNull(aValue.getValue());
	}


	@Override
	public boolean isEquals(final Text aValue1, final Text aValue2) throws Exception {
		return Util.equals(aValue1,  aValue2);
	}


	@Override
	public int compare(final Text aValue1, final Text aValue2) throws Exception {
		// A null Text is turned into a null string here, so null ordering is left to CompareUtil
		// instead of the converter.
		return CompareUtil.compare(aValue1 != null ? aValue1.getValue() : null, aValue2 != null ? aValue2.getValue() : null);
	}


	@Override
	public boolean isLower(final Text aValue, final Text aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean isUpper(final Text aValue, final Text aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean contains(final Text aValue, final String aCheckValue) throws Exception {
		// Unlike compare, this uses the converter's text, matched case-insensitively.
		return StringChecker.getInstance().contains(TextConverter.getInstance().formatAsString(aValue), aCheckValue);
	}
}
