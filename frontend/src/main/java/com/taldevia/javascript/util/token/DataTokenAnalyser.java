/*
 * Callback that receives data items one at a time.
 */
package com.taldevia.javascript.util.token;

public interface DataTokenAnalyser<T> {

	public void analyse(T aData);

}
