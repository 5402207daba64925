/*
 * Base for numeric checkers that counts a value as null only when the reference itself is null.
 */
package com.taldevia.javascript.datatype.util.checker;

public abstract class NumberChecker<NUMBER extends Number> extends DataTypeChecker<NUMBER> {

	protected NumberChecker(final Class<NUMBER> aType) {
		super(aType);
	}

	@Override
	public boolean isNull(final NUMBER aValue) {
		return aValue == null;
	}
}
