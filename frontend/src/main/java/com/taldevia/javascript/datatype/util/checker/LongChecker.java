/*
 * Checks Long values through one instance created on first use. Util.equals decides equality and
 * CompareUtil orders the unboxed long values. isLower and isUpper use strict numeric comparison.
 * contains searches the text LongConverter makes from the number.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.util.converter.LongConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class LongChecker extends NumberChecker<Long> {
	private static LongChecker CHECKER = null;


	public static LongChecker getInstance() {
		if (CHECKER == null) {
			CHECKER = new LongChecker();
		}
		return CHECKER;
	}


	private LongChecker() {
		super(Long.class);
	}


	@Override
	public boolean isEquals(final Long aValue1, final Long aValue2) throws Exception {
		return Util.equals(aValue1,  aValue2);
	}


	@Override
	public int compare(final Long aValue1, final Long aValue2) {
		return CompareUtil.compare(aValue1.longValue(), aValue2.longValue());
	}


	@Override
	public boolean isLower(final Long aValue, final Long aCheckValue) throws Exception {
		// Auto-unboxing means a null argument throws NullPointerException. Equal values give
		// false, so isLower(7L, 7L) is false.
		return aValue < aCheckValue;
	}


	@Override
	public boolean isUpper(final Long aValue, final Long aCheckValue) throws Exception {
		return aValue > aCheckValue;
	}


	@Override
	public boolean contains(final Long aValue, final String aCheckValue) throws Exception {
		// The match runs on the converter's text, and StringChecker lowercases both sides.
		return StringChecker.getInstance().contains(LongConverter.getInstance().formatAsString(aValue), aCheckValue);
	}
}
