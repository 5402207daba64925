/*
 * Checker for collections of Integer. It passes the IntegerCollectionConverter instance to
 * DataTypeCollectionChecker. The contains, isUpper and isLower tests all throw
 * UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.util.converter.IntegerCollectionConverter;

import java.util.Collection;

public class IntegerCollectionChecker extends DataTypeCollectionChecker<Integer> {
	private static IntegerCollectionChecker CHECKER = null;


	public static IntegerCollectionChecker getInstance() {
		// The instance is built on the first call and the same one is returned after that. The
		// public constructor still lets other code make separate instances.
		if (CHECKER == null) {
			CHECKER = new IntegerCollectionChecker();
		}
		return CHECKER;
	}


	public IntegerCollectionChecker() {
		super(IntegerCollectionConverter.getInstance());
	}


	@Override
	public boolean contains(final Collection<Integer> aValue, final String aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean isUpper(final Collection<Integer> aValue, final Collection<Integer> aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}


	@Override
	public boolean isLower(final Collection<Integer> aValue, final Collection<Integer> aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}
}
