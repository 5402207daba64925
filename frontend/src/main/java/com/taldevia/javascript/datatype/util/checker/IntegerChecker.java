/*
 * Checks Integer values through one instance created on first use. Util.equals decides equality.
 * Ordering and the isLower and isUpper tests use the unboxed int values. contains matches text
 * against the string IntegerConverter makes from the number.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.util.converter.IntegerConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class IntegerChecker extends NumberChecker<Integer> {
	private static IntegerChecker CHECKER = null;


	public static IntegerChecker getInstance() {
		if (CHECKER == null) {
			CHECKER = new IntegerChecker();
		}
		return CHECKER;
	}


	private IntegerChecker() {
		super(Integer.class);
	}


	@Override
	public boolean isEquals(final Integer aValue1, final Integer aValue2) throws Exception {
		return Util.equals(aValue1,  aValue2);
	}


	@Override
	public int compare(final Integer aValue1, final Integer aValue2) {
		// Both arguments are unboxed first, so a null Integer throws NullPointerException here
		// instead of reaching CompareUtil.
		return CompareUtil.compare(aValue1.intValue(), aValue2.intValue());
	}


	@Override
	public boolean isLower(final Integer aValue, final Integer aCheckValue) throws Exception {
		// Strict test, so isLower(5, 5) is false and isLower(4, 5) is true.
		return aValue.intValue() < aCheckValue.intValue();
	}


	@Override
	public boolean isUpper(final Integer aValue, final Integer aCheckValue) throws Exception {
		return aValue.intValue() > aCheckValue.intValue();
	}


	@Override
	public boolean contains(final Integer aValue, final String aCheckValue) throws Exception {
		// The search runs on the formatted text, not on the numeric value, and StringChecker
		// ignores case.
		return StringChecker.getInstance().contains(IntegerConverter.getInstance().formatAsString(aValue), aCheckValue);
	}
}
