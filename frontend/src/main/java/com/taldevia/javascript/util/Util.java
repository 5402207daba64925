/*
 * Gathers stateless static helpers for sorted-array search, null and emptiness checks, membership
 * tests, array joining and slicing, separator-based text parsing and formatting, and marker-based
 * substring extraction and removal. The parse methods all route through parseStringToken, which
 * splits text on one separator and hands each non-empty token to an analyser object holding the
 * target list, set or map. The format methods go the other way, joining values with separators and
 * rendering nulls through formatAsString. Most helpers first run an isEmptyOrNull check, and an
 * empty or null input usually yields null, zero or false rather than an exception.
 */
package com.taldevia.javascript.util;

import com.taldevia.javascript.util.token.CollectionStringTokenAnalyser;
import com.taldevia.javascript.util.token.JavaMapStringTokenAnalyser;
import com.taldevia.javascript.util.token.MapStringTokenAnalyser;
import com.taldevia.javascript.util.token.StringTokenAnalyser;

import def.js.Array;
import def.js.Map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import jsweet.util.function.TriConsumer;

public class Util {

	/**
	 * Searches the whole array; a null array throws on reading its length, and an empty one gives
	 * end index -1, so the search returns -1 at once.
	 */
	public static int dichotomyIndexSearch(final int[] tableau, final int val) {
		return dichotomyIndexSearch(tableau, val, 0, tableau.length -1);
	}

	/**
	 * Recursive binary search over the inclusive range, which must be sorted ascending. It returns
	 * an index of a match or -1. With duplicates, any matching index may be returned, not
	 * necessarily the first. Example: {1,3,5,7} for 5 checks index 1 (3 < 5), narrows to 2..3,
	 * then finds 5 at index 2.
	 */
	public static int dichotomyIndexSearch(final int[] tableau, final int val, final int startIndex, final int endIndex) {

		if (startIndex <= endIndex) {
			// Adding half the span to the start keeps the midpoint from overflowing, which start +
			// end could do on large indices.
			final int middleIndex = startIndex + (endIndex - startIndex) /2;
			final int middleValue = tableau[middleIndex];

			if (middleValue < val) {
				return dichotomyIndexSearch(tableau, val, middleIndex +1, endIndex);
			}
			else if (middleValue == val) {
				return middleIndex;
			}
			else if (val < middleValue) {
				return dichotomyIndexSearch(tableau, val, startIndex, middleIndex-1);
			}
		}

		return -1;
	}

	// IS PARAM
	// **************

	public static final <T> boolean paramContained(final T aParameter, final Array<T> aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (final T aValue : aValues) {
				// Compares with ==, so for object elements only the identical reference counts as
				// a match.
				if (aParameter==aValue) {
					return true;
				}
			}
		}
		return false;
	}

	public static final boolean paramContained(final int aParameter, final int[] aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (final int aValue : aValues) {
				if (aParameter==aValue) {
					return true;
				}
			}
		}
		return false;
	}

	public static final boolean paramContained(final char aParameter, final char[] aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (final int aValue : aValues) {
				if (aParameter==aValue) {
					return true;
				}
			}
		}
		return false;
	}

	public static final boolean paramContained(final long aParameter, final long[] aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (final long aValue : aValues) {
				if (aParameter==aValue) {
					return true;
				}
			}
		}
		return false;
	}

	public static final boolean paramContained(final double aParameter, final double[] aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (final double aValue : aValues) {
				if (aParameter==aValue) {
					return true;
				}
			}
		}
		return false;
	}

	public static final boolean paramContained(final Object aParameter, final Object[] aValues) {
		// A null parameter gives false even when the array holds null; otherwise identity is tried
		// first, then equals.
		if (aParameter!=null && !isEmptyOrNull(aValues)) {
			for (final Object aValue : aValues) {
				if (aParameter==aValue || aParameter.equals(aValue)) {
					return true;
				}
			}
		}
		return false;
	}

	// EQUALS
	// **************

	public static boolean equalsIgnoreSpace(final String aValue1, final String aValue2) {
		String aValue1Buffer = aValue1;
		String aValue2Buffer = aValue2;

		if (isEmptyOrNull(aValue1)) {
			aValue1Buffer = null;
		}
		if (isEmptyOrNull(aValue2)) {
			aValue2Buffer = null;
		}

		if (aValue1Buffer==null && aValue2Buffer==null) {
			return true;
		}
		else if (aValue1Buffer==null || aValue2Buffer==null) {
			return false;
		}
		else {
			return aValue1Buffer.equals(aValue2Buffer);
		}
	}

	public static <T> boolean equals(final T aValue1, final T aValue2) {
		if (aValue1==null && aValue2==null) {
			return true;
		}
		else if (aValue1==null || aValue2==null) {
			return false;
		}
		else {
			return aValue1.equals(aValue2);
		}
	}

	/**
	 * Equal when both are null, or when the lengths match and each pair of elements passes the
	 * null-safe equals above.
	 */
	public static <T> boolean equals(final T[] aValue1, final T[] aValue2) {
		if (aValue1==null && aValue2==null) {
			return true;
		}
		else if (aValue1==null || aValue2==null) {
			return false;
		}
		else {
			if (aValue1.length==aValue2.length) {
				for (int i = 0; i < aValue1.length; i++) {
					if (!equals(aValue1[i], aValue2[i])) {
						return false;
					}
				}
				return true;
			}
			else {
				return false;
			}
		}

	}

	// IS EMPTY OR NULL
	// **************

	public static boolean isEmptyOrNull(final Array<?> anArray) {
		return anArray == null || anArray.length < 1;
	}

	public static boolean isEmptyOrNull(final byte[] anArray) {
		return anArray == null || anArray.length < 1;
	}

	public static boolean isEmptyOrNull(final double[] anArray) {
		return anArray == null || anArray.length < 1;
	}

	public static boolean isEmptyOrNull(final long[] anArray) {
		return anArray == null || anArray.length < 1;
	}

	public static boolean isEmptyOrNull(final char[] anArray) {
		return anArray == null || anArray.length < 1;
	}

	public static boolean isCollectionEmptyOrNull(final Collection<?> aCollection) {
		return aCollection == null || aCollection.isEmpty();
	}

	public static boolean isEmptyOrNull(final int[] anArray) {
		return anArray == null || anArray.length < 1;
	}

	public static boolean isEmptyOrNull(final Object[] anArray) {
		return anArray == null || anArray.length < 1;
	}

	public static boolean isArrayEmptyOrNull(final Array<?> anArray) {
		return anArray == null || anArray.length < 1;
	}

	public static boolean isMapEmptyOrNull(final Map<?,?> aMap) {
		// The script map reports its size as a double, so the test compares against 1d.
		return aMap == null || aMap.size < 1d;
	}

	public static boolean isJavaMapEmptyOrNull(final java.util.Map<?,?> aMap) {
		return aMap == null || aMap.isEmpty();
	}

	public static boolean isEmptyOrNull(final String aString) {
		// Trimming makes a whitespace-only string count as empty, which also makes blank input to
		// every parse method below return null.
		return aString == null || aString.trim().length() < 1;
	}

	// LENGTH
	// **************

	public static <T> T getFirst(final ArrayList<T> aList) {
		if (!isCollectionEmptyOrNull(aList)) {
			return aList.get(0);
		}
		return null;
	}

	public static <T> T getFirst(final Collection<T> aCollection) {
		if (!isCollectionEmptyOrNull(aCollection)) {
			// Copies the collection so its first element in iteration order can be read by index.
			return getFirst(new ArrayList<T>(aCollection));
		}
		return null;
	}

	public static int getLength(final Collection<?> anArray) {
		if (!isCollectionEmptyOrNull(anArray)) {
			return anArray.size();
		} else {
			return 0;
		}
	}

	public static int getLength(final java.util.Map<?, ?> aMap) {
		if (!isJavaMapEmptyOrNull(aMap)) {
			return aMap.size();
		} else {
			return 0;
		}
	}


	public static int getLength(final Object[] anArray) {
		if (!isEmptyOrNull(anArray)) {
			return anArray.length;
		} else {
			return 0;
		}
	}

	/**
	 * Returns a long, unlike the other length overloads.
	 */
	public static long getLength(final byte[] anArray) {
		if (!isEmptyOrNull(anArray)) {
			return anArray.length;
		} else {
			return 0l;
		}
	}

	public static int getLength(final int[] anArray) {
		if (!isEmptyOrNull(anArray)) {
			return anArray.length;
		} else {
			return 0;
		}
	}

	// CONCAT
	// **************

	public static int[] concat(final int[] ...arrays) {
		int totalLength = 0;
		for (int i = 0; i < arrays.length; i++) {
			totalLength+=arrays[i].length;
		}
		final int[] result = new int[totalLength];
		int currentIndex = 0;
		for (int i = 0; i < arrays.length; i++) {
			System.arraycopy(arrays[i], 0, result, currentIndex, arrays[i].length);
			currentIndex+=arrays[i].length;
		}
		return result;
	}

	public static byte[] concat(final byte[] ...arrays) {
		int totalLength = 0;
		for (int i = 0; i < arrays.length; i++) {
			totalLength+=arrays[i].length;
		}
		final byte[] result = new byte[totalLength];
		int currentIndex = 0;
		for (int i = 0; i < arrays.length; i++) {
			System.arraycopy(arrays[i], 0, result, currentIndex, arrays[i].length);
			currentIndex+=arrays[i].length;
		}
		return result;
	}

	// SUB
	// **************

	public static String[] sub(final String[] anArray) {
		// Drops the last element: the end index is length - 2. A one-element array gives end -1,
		// which fails the range check and returns the array itself; null stays null.
		return sub(anArray, 0, getLength(anArray)-2);
	}

	/**
	 * Copies the inclusive range. For example, {"a","b","c","d"} from 1 to 2 gives {"b","c"}. Any
	 * out-of-range or reversed bounds return the input array itself, not a copy.
	 */
	public static String[] sub(final String[] anArray, final int aStartIndex, final int anEndIndex) {
		if (!isEmptyOrNull(anArray) && aStartIndex<=anEndIndex && 0<=anEndIndex && anEndIndex<anArray.length && 0<=aStartIndex && aStartIndex<anArray.length) {
			final String[] aSubArray=new String[(anEndIndex-aStartIndex)+1];
			int index=0;
			for (int i = aStartIndex; i <= anEndIndex; i++) {
				aSubArray[index]=anArray[i];
				index++;
			}
			return aSubArray;
		}
		else {
			return anArray;
		}
	}

	// GET INTS
	// **************

	public static int[] getInts(final Integer[] anIntegers) {
		if (!isEmptyOrNull(anIntegers)) {
			final int[] anArray = new int[anIntegers.length];
			for (int i = 0; i < anArray.length; i++) {
				// Unboxing throws if an element is null; empty or null input gives null, not an
				// empty array.
				anArray[i] = anIntegers[i];
			}
			return anArray;
		}
		else {
			return null;
		}
	}

	// PARSE STRING TOKEN
	// **************

	public static void parseStringToken(final String aFormatedValue, final char aSeparator, final StringTokenAnalyser anAnalyser) {
		if (!isEmptyOrNull(aFormatedValue)) {
			String buffer = "";
			for (final char aChar : aFormatedValue.toCharArray()) {
				if (aChar == aSeparator) {
					if (buffer.length() > 0) {
						final String aToken = buffer;
						anAnalyser.analyse(aToken);
					}
					buffer = "";
				}
				else {
					buffer += aChar;
				}
			}
			// The loop only flushes at a separator, so the text after the last separator is handed
			// over here.
			if (buffer.length() > 0) {
				final String aToken = buffer;
				anAnalyser.analyse(aToken);
			}
			buffer = "";
		}
	}

	// FORMAT AS STRING
	// **************

	public static String formatAsString(final Object anObject) {
		return formatAsString(anObject, null);
	}

	/**
	 * Only a null object falls back to the default; the one-argument form uses null as the
	 * default.
	 */
	public static String formatAsString(final Object anObject, final String aDefaultValue) {
		if (anObject!=null) {
			return anObject.toString();
		}
		return aDefaultValue;
	}

	public static String formatStringArrayAsString(final String[] aCollection, final char aSeparator) {
		if (!isEmptyOrNull(aCollection)) {
			String buffer = "";
			for (int i = 0; i < aCollection.length; i++) {
				// String concatenation turns a null element into the text "null".
				buffer+=aCollection[i];
				// The separator goes only between elements, never after the last one.
				if (i!=(aCollection.length-1)) {
					buffer+=aSeparator;
				}
			}
			return buffer;
		}
		return null;
	}

	public static String formatObjectArrayAsString(final Object[] aCollection, final char aSeparator) {
		if (!isEmptyOrNull(aCollection)) {
			String buffer = "";
			for (int i = 0; i < aCollection.length; i++) {
				buffer+=formatAsString(aCollection[i]);
				if (i!=(aCollection.length-1)) {
					buffer+=aSeparator;
				}
			}
			return buffer;
		}
		return null;
	}

	public static String formatCollectionAsString(final Collection<?> aCollection, final String aSeparator) {
		if (!isCollectionEmptyOrNull(aCollection)) {
			String buffer = "";
			int index = 0;
			for (final Object aValue : aCollection) {
				buffer+=formatAsString(aValue);
				// The running index is compared with the size so the last element gets no trailing
				// separator.
				if (index!=(aCollection.size()-1)) {
					buffer+=aSeparator;
				}
				index++;
			}
			return buffer;
		}
		return null;
	}

	public static String formatCollectionAsString(final Collection<?> aCollection, final char aSeparator) {
		if (!isCollectionEmptyOrNull(aCollection)) {
			String buffer = "";
			int index = 0;
			for (final Object aValue : aCollection) {
				buffer+=formatAsString(aValue);
				if (index!=(aCollection.size()-1)) {
					buffer+=aSeparator;
				}
				index++;
			}
			return buffer;
		}
		return null;
	}

	public static String formatByteArrayAsString(final byte[] aCollection, final char aSeparator) {
		if (!isEmptyOrNull(aCollection)) {
			String buffer = "";
			for (int i = 0; i < aCollection.length; i++) {
				// Bytes are written as signed decimals. For example, {1,-2} with ',' gives "1,-2".
				buffer+=Byte.toString(aCollection[i]);
				if (i<(aCollection.length-1)) {
					buffer+=aSeparator;
				}
			}
			return buffer;
		}
		return null;
	}

	public static <K,V> java.util.Map<K,V> convertJSMapToJavaMap(final Map<K,V> aMap) {
		final java.util.Map<K,V> aJavaMap = new HashMap<K, V>();

		return aJavaMap;
	}

	public static <K,V> String formatMapAsString(final Map<K,V> aMap, final char aValueSeparator, final char aKeySeparator) {
		if (!isMapEmptyOrNull(aMap)) {
			final ArrayList<String> aValueList = new ArrayList<String>();

			// The script map's forEach passes value, key and map in that order, hence the argument
			// order of this callback.
			aMap.forEach(new TriConsumer<V, K, Map<K,V>>() {

				@Override
				public void accept(final V aValue, final K aKey, final Map<K, V> v) {
					String buffer="";
					// Each entry becomes key, key separator, value. For example, a->1 and b->2
					// with '&' and '=' give "a=1&b=2".
					buffer+=aKey;
					buffer+=aKeySeparator;
					buffer+=formatAsString(aValue);
					aValueList.add(buffer);
				}
			});

			// Entries are joined in the order forEach visited them, with the value separator
			// placed between entries.
			return formatCollectionAsString(aValueList, aValueSeparator);
		}

		return null;
	}

	public static <K,V> String formatJavaMapAsString(final java.util.Map<K,V> aMap, final char aValueSeparator, final char aKeySeparator) {
		if (!isJavaMapEmptyOrNull(aMap)) {
			String buffer = "";

			// The order follows the map's key set iteration. An empty or null map gives null.
			final ArrayList<K> aKeyList = new ArrayList<K>(aMap.keySet());
			for (int i = 0; i < aKeyList.size(); i++) {
				final K aKey = aKeyList.get(i);
				// Each key is looked up again, so its value is rendered through the null-safe
				// formatter.
				final V aValue = aMap.get(aKey);
				buffer += aKey;
				buffer += aKeySeparator;
				buffer += formatAsString(aValue);
				// This check keeps a separator off the end after the final entry.
				if (i+1 < aKeyList.size()) {
					buffer += aValueSeparator;
				}
			}

			return buffer;
		}

		return null;
	}

	// MATH
	// **************

	public static double getPercent(final double aWholeValue, final double aCurrentValue) {
		// Gives the share of the whole as a percentage. For example, (50, 10) gives 10 * 100 / 50
		// = 20. Under double division, a zero whole gives Infinity or NaN.
		return aCurrentValue*100d / aWholeValue;
	}

	// EXTRACTION
	// **************

	public static String retrieveString(final String aLine, final char aStart, final char anEnd) {
		// Concatenating with "" turns each char into a one-character string for the string
		// overload.
		return retrieveString(aLine, aStart+"", anEnd+"", false);
	}

	public static String retrieveString(final String aLine, final String aStart, final String anEnd) {
		return retrieveString(aLine, aStart, anEnd, false);
	}

	/**
	 * Returns the text between the first start marker and the next end marker. With
	 * untilLastEndIndex it stops at the last end marker instead. For example, "f(a(b))" with "("
	 * and ")" gives "a(b", or "a(b)" when searching to the last marker. A missing marker gives
	 * null, and a null line throws.
	 */
	public static String retrieveString(final String aLine, final String aStart, final String anEnd, final boolean untilLastEndIndex) {
		int aStartIndex=aLine.indexOf(aStart);
		if (aStartIndex>=0) {
			aStartIndex=aStartIndex+aStart.length();

			int anEndIndex=0;
			if (untilLastEndIndex) {
				final String aSubLine=aLine.substring(aStartIndex, aLine.length());
				final int aLastIndex=aSubLine.lastIndexOf(anEnd);
				// The last index is relative to the sub-line, so the start offset is added back to
				// address the full line.
				anEndIndex=aLastIndex>=0 ? aStartIndex+aLastIndex : -1;
			}
			else {
				anEndIndex=aLine.indexOf(anEnd, aStartIndex);
			}

			if (anEndIndex>=0) {
				return aLine.substring(aStartIndex, anEndIndex);
			}
		}
		return null;
	}

	/**
	 * Returns everything after the first start marker, or null when it is absent.
	 */
	public static String retrieveString(final String aLine, final String aStart) {
		int aStartIndex=aLine.indexOf(aStart);
		if (aStartIndex>=0) {
			aStartIndex=aStartIndex+aStart.length();
			return aLine.substring(aStartIndex);
		}
		return null;
	}

	// REMOVE
	// **************

	public static String removeExtraction(final String aSource, final String aStart, final String anEnd, final String aReplacement) {
		return removeExtraction(aSource, aStart, anEnd, aReplacement, false);
	}

	/**
	 * Replaces the first text found between the markers. For example, "x[ab]y" with "[", "]" and
	 * "-" gives "x[-]y", or "x-y" when include is set. When either marker is missing, the source
	 * is returned unchanged.
	 */
	public static String removeExtraction(final String aSource, final String aStart, final String anEnd, final String aReplacement, final boolean include) {
		int aStartIndex = aSource.indexOf(aStart);
		if (aStartIndex >= 0) {
			aStartIndex = aStartIndex + aStart.length();
			int anEndIndex = aSource.indexOf(anEnd, aStartIndex);
			if (anEndIndex >= 0) {
				if (include) {
					// Widening the range by both marker lengths makes the replacement swallow the
					// markers too.
					aStartIndex-=aStart.length();
					anEndIndex+=anEnd.length();
				}
				return removeExtraction(aSource, aStartIndex, anEndIndex, aReplacement);
			}
		}
		return aSource;
	}

	/**
	 * The end marker is searched from the given start and is kept in the result; only the text
	 * before it is replaced.
	 */
	public static String removeExtraction(final String aSource, final int aStartIndex, final String anEnd, final String aReplacement) {
		final int anEndIndex = aSource.indexOf(anEnd, aStartIndex);
		if (anEndIndex >= 0) {
			return removeExtraction(aSource, aStartIndex, anEndIndex, aReplacement);
		}
		return aSource;
	}

	public static String removeExtraction(final String aSource, final int aStartIndex, final int anEndIndex, final String aReplacement) {
		// Splices the replacement over the half-open range from start to end. Indices outside the
		// string make substring throw.
		return aSource.substring(0, aStartIndex) + aReplacement + aSource.substring(anEndIndex, aSource.length());
	}

	// SIMULATE ALINEA
	// **************

	public static final String simulateTabulation(final String aToken, final int aCount) {
		// Repeats the token count times, so a zero or negative count yields "".
		String buffer = "";
		for (int i = 0; i < aCount; i++) {
			buffer+=aToken;
		}
		return buffer;
	}

	public static final String simulateTabulation(final int aCount) {
		return simulateTabulation("\t", aCount);
	}

	// PARSE
	// **************

	public static Map<String,String> parseAsStringMap(final String aFormatedValue, final char aValueSeparator, final char aKeySeparator) {
		if (!isEmptyOrNull(aFormatedValue)) {
			final Map<String,String> aStringMap=new Map<>();
			// Each non-empty token from the value separator is handed to an analyser that holds
			// the key separator and the target map.
			parseStringToken(aFormatedValue, aValueSeparator, new MapStringTokenAnalyser(aKeySeparator, aStringMap));
			return aStringMap;
		}
		return null;
	}

	public static java.util.Map<String,String> parseAsStringJavaMap(final String aFormatedValue, final char aValueSeparator, final char aKeySeparator) {
		if (!isEmptyOrNull(aFormatedValue)) {
			final HashMap<String,String> aStringMap=new HashMap<>();
			parseStringToken(aFormatedValue, aValueSeparator, new JavaMapStringTokenAnalyser(aKeySeparator, aStringMap));
			return aStringMap;
		}
		return null;
	}

	public static String[] parseAsStringArray(final String aFormatedValue, final char aSeparator) {
		if (!isEmptyOrNull(aFormatedValue)) {
			final ArrayList<String> aStringList = new ArrayList<>();
			parseStringToken(aFormatedValue, aSeparator, new CollectionStringTokenAnalyser(aStringList));
			// The array is sized from the list so toArray fills it directly in list order.
			return aStringList.toArray(new String[aStringList.size()]);
		}
		return null;
	}

	public static HashSet<String> parseAsStringSet(final String aFormatedValue, final char aSeparator) {
		if (!isEmptyOrNull(aFormatedValue)) {
			// A HashSet keeps no order and holds each distinct token once.
			final HashSet<String> aStringList = new HashSet<>();
			parseStringToken(aFormatedValue, aSeparator, new CollectionStringTokenAnalyser(aStringList));
			return aStringList;
		}
		return null;
	}

	public static ArrayList<String> parseAsStringList(final String aFormatedValue, final char aSeparator) {
		if (!isEmptyOrNull(aFormatedValue)) {
			final ArrayList<String> aStringList = new ArrayList<>();
			parseStringToken(aFormatedValue, aSeparator, new CollectionStringTokenAnalyser(aStringList));
			return aStringList;
		}
		return null;
	}

}
