/*
 * Analyser for string tokens, implemented by the collection and map analysers.
 */
package com.taldevia.javascript.util.token;

public interface StringTokenAnalyser extends DataTokenAnalyser<String> {

	@Override
	public void analyse(String aToken);

}
