/*
 * Stores each analysed token by adding it to the collection given to the constructor, which is
 * written to directly.
 */
package com.taldevia.javascript.util.token;

import java.util.Collection;

public class CollectionStringTokenAnalyser implements StringTokenAnalyser {

	private final Collection<String> values;
	
	public CollectionStringTokenAnalyser(Collection<String> aValues) {
		super();
		this.values = aValues;
	}

	@Override
	public void analyse(String aToken) {
		// Whether duplicates are kept depends on the collection passed in.
		values.add(aToken);		
	}

}
