package com.taldevia.javascript.util.string;

public class StringUtil {
	
	/**
	 * Repeats indentSize spaces indentCount times, so (2, 4) gives eight spaces; a zero or
	 * negative count gives "".
	 */
	public static String getIndentation(int indentCount, int indentSize) {
		String anIndent = "";
		for (int i = 0; i < indentSize; i++) {
			anIndent += " ";
		}
		
		String aString = "";
		for (int i = 0; i < indentCount; i++) {
			aString += anIndent;
		}
		return aString;
	}
	
	/**
	 * Same as above but repeats a caller-supplied unit, such as a tab, indentCount times.
	 */
	public static String getIndentation(int indentCount, String anIndent) {
		String aString = "";
		for (int i = 0; i < indentCount; i++) {
			aString += anIndent;
		}
		return aString;
	}
	
	/**
	 * Convenient String equals method comparing null and not null values safely.
	 * 
	 * @param aValue1
	 * @param aValue2
	 * @return true if both values are null or both strings contains the same value.
	 */
	public static boolean equals(String aValue1, String aValue2) {
		// Null checks come first so that aValue1.equals is never called on null.
		if (aValue1 == null && aValue2 == null) return true;
		if (aValue1 == null || aValue2 == null) return false;
		
		return aValue1.equals(aValue2);
	}
	
	/**
	 * Convenient String equalsIgnoreCase method comparing null and not null values safely.
	 * 
	 * @param aValue1
	 * @param aValue2
	 * @return true if both values are null or both strings contains the same value.
	 */
	public static boolean equalsIgnoreCase(String aValue1, String aValue2) {
		if (aValue1 == null && aValue2 == null) return true;
		if (aValue1 == null || aValue2 == null) return false;
		
		return aValue1.equalsIgnoreCase(aValue2);
	}

}
