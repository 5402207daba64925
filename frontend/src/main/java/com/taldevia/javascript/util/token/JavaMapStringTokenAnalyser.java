/*
 * Splits each token into a key and value at the separator and puts them into the given Java map.
 */
package com.taldevia.javascript.util.token;

import java.util.Map;

public class JavaMapStringTokenAnalyser implements StringTokenAnalyser {

	private final char keySeparator;
	
	private final Map<String,String> values;

	public JavaMapStringTokenAnalyser(char aKeySeparator, Map<String, String> aValues) {
		super();
		this.keySeparator = aKeySeparator;
		this.values = aValues;
	}

	@Override
	public void analyse(String aToken) {
		int indexOfKeySeparator = aToken.indexOf(keySeparator);
		// Tokens without the separator are ignored. With '=', "a=b=c" gives key "a" and value
		// "b=c", because only the first separator splits. A repeated key replaces the earlier
		// value.
		if (indexOfKeySeparator != -1) {
			String aKey   = aToken.substring(0, indexOfKeySeparator);
			String aValue = aToken.substring(indexOfKeySeparator + 1, aToken.length());
			
			values.put(aKey, aValue);
		}
	}

}
