/*
 * Static equality helpers for primitives, Booleans, dates and strings; the date and string
 * overloads treat two nulls as equal and exactly one null as unequal.
 */
package com.taldevia.javascript.util.equals;

import def.js.Date;

public class EqualsUtil
{
	
	//==================================================================================================================
	// equals methods (alphabetically order)
	//==================================================================================================================

	public static boolean equals (int aValue1, int aValue2)
	{
		return aValue1 == aValue2;
	}
	
	public static boolean equals (long aValue1, long aValue2)
	{
		return aValue1 == aValue2;
	}
	
	public static boolean equals (double aValue1, double aValue2)
	{
		// Plain == comparison, so NaN never equals itself while 0.0 equals -0.0.
		return aValue1 == aValue2;
	}
	
	public static boolean equals (Boolean aValue1, Boolean aValue2)
	{
		return aValue1 == aValue2;
	}
	
	public static boolean equals (Date aValue1, Date aValue2)
	{
		if ((aValue1 == null) && (aValue2 == null)) {
			return true;
		}
		if ((aValue1 == null) && (aValue2 != null)) {
			return false;
		}
		if ((aValue1 != null) && (aValue2 == null)) {
			return false;
		}
		// Both dates are present here, and they are equal when they denote the same millisecond
		// timestamp.
		return aValue1.getTime() == aValue2.getTime();
	}
	
	public static boolean equals (String aValue1, String aValue2)
	{
		if ((aValue1 == null) && (aValue2 == null)) {
			return true;
		}
		if ((aValue1 == null) && (aValue2 != null)) {
			return false;
		}
		if ((aValue1 != null) && (aValue2 == null)) {
			return false;
		}
		// Both strings are present here, so content equality decides, case-sensitively.
		return aValue1.equals(aValue2);
	}
	
}
