/*
 * Checks Password values through one instance created on first use. A missing password, or one
 * whose getValue() passes Util.isEmptyOrNull, counts as null. Util.equals decides equality.
 * compare and contains both work on the string PasswordConverter formats. isUpper and isLower are
 * not supported.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.password.Password;
import com.taldevia.javascript.datatype.util.converter.PasswordConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class PasswordChecker extends DataTypeChecker<Password> {
	private static PasswordChecker CHECKER = null;


	public static PasswordChecker getInstance() {
		if (CHECKER == null) {
			CHECKER = new PasswordChecker();
		}
		return CHECKER;
	}


	private PasswordChecker() {
		super(Password.class);
	}


	@Override
	public boolean isNull(final Password aValue) {
		// The short-circuit stops getValue() from being called on a null Password.
		return aValue == null || Util.isEmptyOrNull(aValue.getValue());
	}


	@Override
	public boolean isEquals(final Password aValue1, final Password aValue2) throws Exception {
		return Util.equals(aValue1,  aValue2);
	}

	@Override
	public boolean isUpper(final Password aValue, final Password aCheckValue) throws Exception {
		// Ordering through isUpper or isLower throws, so callers that need an order must use
		// compare.
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean isLower(final Password aValue, final Password aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean contains(final Password aValue, final String aCheckValue) throws Exception {
		return StringChecker.getInstance().contains(PasswordConverter.getInstance().formatAsString(aValue), aCheckValue);
	}


	@Override
	public int compare(final Password aValue1, final Password aValue2) throws Exception {
		// Passwords are ordered as their converter output strings are, not by any other property.
		return CompareUtil.compare(PasswordConverter.getInstance().formatAsString(aValue1), PasswordConverter.getInstance().formatAsString(aValue2));
	}
}
