/*
 * Predicate on a data item that may throw any exception.
 */
package com.taldevia.javascript.util.token;

public interface DataFilter<T> {

	public boolean accept(T aData) throws Exception;
}
