/*
 * Orders pairs of dates, booleans, numbers and strings, returning a negative, zero or positive int
 * in the style of a comparator. The object overloads treat null as smaller than any non-null value
 * and two nulls as equal, and only then compare contents.
 */
package com.taldevia.javascript.util.compare;

import def.js.Date;

public class CompareUtil
{
	/**
	 * Dates compare by getTime(), their millisecond value, so two distinct Date objects for the
	 * same instant give 0.
	 */
	public static int compare(Date aValue1, Date aValue2)
	{
		if (aValue1 == null && aValue2 == null)
		{
			return 0;
		}
		else if (aValue1 == null && aValue2 != null)
		{
			return -1;
		}
		else if (aValue1 != null && aValue2 == null)
		{
			return 1;
		}
		else
		{
			if (aValue1.getTime() == aValue2.getTime())
			{
				return 0;
			}
			else if (aValue1.getTime() > aValue2.getTime())
			{
				return 1;
			}
			else if (aValue1.getTime() < aValue2.getTime())
			{
				return -1;
			}
			else 
			{
				return 0;
			}
		}
	}
	
	/**
	 * A non-null true orders after false, so compare(true, false) is 1 and compare(false, true) is
	 * -1.
	 */
	public static int compare(Boolean aValue1, Boolean aValue2)
	{
		if (aValue1 == null && aValue2 == null)
		{
			return 0;
		}
		else if (aValue1 == null && aValue2 != null)
		{
			return -1;
		}
		else if (aValue1 != null && aValue2 == null)
		{
			return 1;
		}
		else
		{
			if (aValue1 == aValue2)
			{
				return 0;
			}
			else if (aValue1 == true)
			{
				return 1;
			}
			else if (aValue2 == true)
			{
				return -1;
			}
			else 
			{
				return 0;
			}
		}
	}
	
	public static int compare(int aValue1, int aValue2)
	{
		if (aValue1 == aValue2)
		{
			return 0;
		}
		else if (aValue1 > aValue2)
		{
			return 1;
		}
		else if (aValue1 < aValue2)
		{
			return -1;
		}
		else 
		{
			return 0;
		}
	}
	
	public static int compare(long aValue1, long aValue2)
	{
		if (aValue1 == aValue2)
		{
			return 0;
		}
		else if (aValue1 > aValue2)
		{
			return 1;
		}
		else if (aValue1 < aValue2)
		{
			return -1;
		}
		else 
		{
			return 0;
		}
	}
	
	/**
	 * When either argument is NaN, all three comparisons are false, so the final branch returns 0.
	 */
	public static int compare(double aValue1, double aValue2)
	{
		if (aValue1 == aValue2)
		{
			return 0;
		}
		else if (aValue1 > aValue2)
		{
			return 1;
		}
		else if (aValue1 < aValue2)
		{
			return -1;
		}
		else 
		{
			return 0;
		}
	}
	
	public static int compare(String aValue1, String aValue2)
	{
		if (aValue1 == null && aValue2 == null)
		{
			return 0;
		}
		else if (aValue1 == null && aValue2 != null)
		{
			return -1;
		}
		else if (aValue1 != null && aValue2 == null)
		{
			return 1;
		}
		else
		{
			// compareTo may return any negative or positive int, not only -1 or 1.
			return aValue1.compareTo(aValue2);
		}
	}
}
