/*
 * Checks Url values through one instance created on first use. A null Url, or one whose getValue()
 * passes Util.isEmptyOrNull, counts as null. Util.equals decides equality. compare and contains
 * work on the string UrlConverter formats. isLower and isUpper throw
 * UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.url.Url;
import com.taldevia.javascript.datatype.util.converter.UrlConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class UrlChecker extends DataTypeChecker<Url> {
	private static UrlChecker CHECKER = null;


	public static UrlChecker getInstance() {
		if (CHECKER == null) {
			CHECKER = new UrlChecker();
		}
		return CHECKER;
	}


	private UrlChecker() {
		super(Url.class);
	}


	@Override
	public boolean isNull(final Url aValue) {
		// Checking aValue first keeps getValue() from running on a null reference.
		return aValue == null || Util.isEmptyOrNull(aValue.getValue());
	}


	@Override
	public boolean isEquals(final Url aValue1, final Url aValue2) throws Exception {
		return Util.equals(aValue1,  aValue2);
	}


	@Override
	public int compare(final Url aValue1, final Url aValue2) throws Exception {
		// Urls sort by their formatted text rather than by any parsed parts.
		return CompareUtil.compare(UrlConverter.getInstance().formatAsString(aValue1), UrlConverter.getInstance().formatAsString(aValue2));
	}


	@Override
	public boolean isLower(final Url aValue, final Url aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean isUpper(final Url aValue, final Url aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean contains(final Url aValue, final String aCheckValue) throws Exception {
		// The match ignores case because StringChecker lowercases both strings.
		return StringChecker.getInstance().contains(UrlConverter.getInstance().formatAsString(aValue), aCheckValue);
	}
}
