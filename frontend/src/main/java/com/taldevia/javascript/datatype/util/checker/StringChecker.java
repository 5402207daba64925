/*
 * Checks String values through one instance created on first use. Util.isEmptyOrNull judges null
 * and empty, StringUtil.equals decides equality and CompareUtil gives the order. contains does a
 * case-insensitive substring match that the other checkers here reuse on their formatted values.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;
import com.taldevia.javascript.util.string.StringUtil;

public class StringChecker extends DataTypeChecker<String> {
	private static StringChecker CHECKER = null;


	public static StringChecker getInstance() {
		if (CHECKER == null) {
			CHECKER = new StringChecker();
		}
		return CHECKER;
	}


	public StringChecker() {
		super(String.class);
	}


	@Override
	public boolean isNull(final String aValue) {
		return Util.isEmptyOrNull(aValue);
	}


	@Override
	public boolean isEquals(final String aValue1, final String aValue2) throws Exception {
		// Goes through StringUtil rather than Util.equals, which the other checkers use.
		return StringUtil.equals(aValue1,  aValue2);
	}


	@Override
	public int compare(final String aValue1, final String aValue2) throws Exception {
		return CompareUtil.compare(aValue1, aValue2);
	}

	@Override
	public boolean isUpper(final String aValue, final String aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean isLower(final String aValue, final String aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean contains(final String aValue, final String aCheckValue) throws Exception {
		// Both sides are lowercased before the search, so contains("Hello", "ELL") is true. A null
		// on either side throws NullPointerException.
		return aValue.toLowerCase().contains(aCheckValue.toLowerCase());
	}
}
