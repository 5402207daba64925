/*
 * Formats a Date as text and parses text back into a Date using patterns built from the seven
 * field letters below. Both directions first split the pattern into tokens, where each token is
 * either a run of one repeated letter or a single literal character. formatDate maps each letter
 * token to a field of the date. parseDate splits the input into digit runs and single other
 * characters, then assigns the value at the same list position to the field named by the token.
 * Parsing starts from a date whose fields are all reset, so fields missing from the pattern keep
 * those reset values.
 */
package com.taldevia.javascript.util.date;

import com.taldevia.javascript.util.number.NumberFormatter;

import def.js.Date;
import def.js.Globals;

import java.util.ArrayList;

public class DateUtil
{
	/**
	 * Only these letters are fields in a pattern; every other character is copied literally when
	 * formatting and skipped when parsing.
	 */
	public static final char YEAR = 'y';
	public static final char MONTH_IN_YEAR = 'M';
	public static final char DAY_IN_MONTH = 'd';
	public static final char HOUR_IN_DAY_0_23 = 'H';
	public static final char MINUTE_IN_HOUR = 'm';
	public static final char SECOND_IN_MINUTE = 's';
	public static final char MILLISECOND = 'S';

	public static final String PATTERN_YEAR = "yyyy";
	public static final String PATTERN_YEAR_MONTH = "yyyy-MM";
	public static final String PATTERN_YEAR_MONTH_DAY = "yyyy-MM-dd";
	public static final String PATTERN_HOUR = "HH";
	public static final String PATTERN_HOUR_MINUTE = "HH:mm";
	public static final String PATTERN_HOUR_MINUTE_SECOND = "HH:mm:ss";
	public static final String PATTERN_HOUR_MINUTE_SECOND_MILLISECOND = "HH:mm:ss.SSS";
	public static final String PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE = "yyyy-MM-dd HH:mm";
	public static final String PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_SECOND = "yyyy-MM-dd HH:mm:ss";
	public static final String PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_MILLISECOND = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * Aliases for the complete date, time and timestamp layouts.
	 */
	public static final String PATTERN_DATE = PATTERN_YEAR_MONTH_DAY;
	public static final String PATTERN_TIME = PATTERN_HOUR_MINUTE_SECOND_MILLISECOND;
	public static final String PATTERN_TIMESTAMP = PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_MILLISECOND;

	/**
	 * Groups consecutive equal letters into one token and emits each non-letter character as its
	 * own token, for example "HH:mm" gives "HH", ":", "mm" and "yyyyMM" gives "yyyy", "MM".
	 */
	private static ArrayList<String> parseAsTokenList(String aPattern)
	{
		ArrayList<String> aTokens = new ArrayList<String>();

		String aCurrentToken = "";
		char aDefaultKey = '?';
		char aPreviousKey = aDefaultKey;

		for (char aKey : aPattern.toCharArray())
		{
			if (isKnownKey(aKey) == true)
			{
				if (aPreviousKey != aDefaultKey)
				{
					if (aPreviousKey == aKey)
					{
						aCurrentToken += aKey;
					}
					else
					{
						// A different letter right after another ends the previous run without any
						// separator.
						aTokens.add(aCurrentToken);

						aCurrentToken = "" + aKey;
					}
				}
				else
				{
					aCurrentToken += aKey;
				}

				aPreviousKey = aKey;
			}
			else
			{
				if (aCurrentToken.equals("") == false)
				{
					aTokens.add(aCurrentToken);

					aCurrentToken = "";
					// Resetting the previous key makes the next letter start a fresh token, even
					// if it equals the letter before the separator.
					aPreviousKey = aDefaultKey;
				}

				aTokens.add("" + aKey);
			}
		}

		// Flushes a run that reaches the end of the pattern.
		if (aCurrentToken.equals("") == false)
		{
			aTokens.add(aCurrentToken);
		}

		return aTokens;
	}

	/**
	 * Splits input text the same way but by digits, so "08:30:15" gives "08", ":", "30", ":",
	 * "15". parseDate pairs these with the pattern tokens by position, so two fields written with
	 * no separator between them merge into one value and shift every later position.
	 */
	private static ArrayList<String> parseAsValueList(String aPattern)
	{
		ArrayList<String> aValues = new ArrayList<String>();

		String aCurrentToken = "";
		char aDefaultKey = '?';
		char aPreviousKey = aDefaultKey;

		for (char aKey : aPattern.toCharArray())
		{
			if (Character.isDigit(aKey) == true)
			{
				if (aPreviousKey != aDefaultKey)
				{
					if (Character.isDigit(aPreviousKey) == true)
					{
						aCurrentToken += aKey;
					}
					else
					{
						aValues.add(aCurrentToken);

						aCurrentToken = "" + aKey;
					}
				}
				else
				{
					aCurrentToken += "" + aKey;
				}

				aPreviousKey = aKey;
			}
			else
			{
				if (aCurrentToken.equals("") == false)
				{
					aValues.add(aCurrentToken);

					aCurrentToken = "";
					aPreviousKey = aDefaultKey;
				}

				aValues.add("" + aKey);
			}
		}

		if (aCurrentToken.equals("") == false)
		{
			aValues.add(aCurrentToken);
		}

		return aValues;
	}

	private static boolean isKnownKey(char aKey)
	{
		if (YEAR == aKey) return true;
		if (MONTH_IN_YEAR == aKey) return true;
		if (DAY_IN_MONTH == aKey) return true;
		if (HOUR_IN_DAY_0_23 == aKey) return true;
		if (MINUTE_IN_HOUR == aKey) return true;
		if (SECOND_IN_MINUTE == aKey) return true;
		if (MILLISECOND == aKey) return true;

		return false;
	}

	/**
	 * The width of each field, passed to NumberFormatter when formatting and used by formatToken
	 * as the threshold below which a value is shortened.
	 */
	private static int getMinSize(char aKey) throws Exception
	{
		if (YEAR == aKey) return 4;
		if (MONTH_IN_YEAR == aKey) return 2;
		if (DAY_IN_MONTH == aKey) return 2;
		if (HOUR_IN_DAY_0_23 == aKey) return 2;
		if (MINUTE_IN_HOUR == aKey) return 2;
		if (SECOND_IN_MINUTE == aKey) return 2;
		if (MILLISECOND == aKey) return 3;

		throw new Exception("Unhandled pattern token(" + aKey + ")");
	}

	private static String getValue(Date aDate, char aKey) throws Exception
	{
		if (YEAR == aKey) return NumberFormatter.formatDouble(aDate.getFullYear(), getMinSize(aKey));
		// Date months are zero-based, the pattern shows them one-based
		if (MONTH_IN_YEAR == aKey) return NumberFormatter.formatDouble(aDate.getMonth() + 1, getMinSize(aKey));
		if (DAY_IN_MONTH == aKey) return NumberFormatter.formatDouble(aDate.getDate(), getMinSize(aKey));
		if (HOUR_IN_DAY_0_23 == aKey) return NumberFormatter.formatDouble(aDate.getHours(), getMinSize(aKey));
		if (MINUTE_IN_HOUR == aKey) return NumberFormatter.formatDouble(aDate.getMinutes(), getMinSize(aKey));
		if (SECOND_IN_MINUTE == aKey) return NumberFormatter.formatDouble(aDate.getSeconds(), getMinSize(aKey));
		if (MILLISECOND == aKey) return NumberFormatter.formatDouble(aDate.getMilliseconds(), getMinSize(aKey));

		throw new Exception("Unhandled pattern token(" + aKey + ")");
	}

	/**
	 * Sets every field to year 0, January, day 1 and midnight, so that parseDate does not inherit
	 * the current date and time from new Date().
	 */
	private static void resetDate(Date aDate) throws Exception
	{
		resetValue(aDate, YEAR);
		resetValue(aDate, MONTH_IN_YEAR);
		resetValue(aDate, DAY_IN_MONTH);
		resetValue(aDate, HOUR_IN_DAY_0_23);
		resetValue(aDate, MINUTE_IN_HOUR);
		resetValue(aDate, SECOND_IN_MINUTE);
		resetValue(aDate, MILLISECOND);
	}

	private static void resetValue(Date aDate, char aKey) throws Exception
	{
		if (YEAR == aKey)
		{
			aDate.setFullYear(0.0);
		}
		else if (MONTH_IN_YEAR == aKey)
		{
			aDate.setMonth(0.0);
		}
		else if (DAY_IN_MONTH == aKey)
		{
			// first day of the month, so that later month changes do not overflow
			aDate.setDate(1.0);
		}
		else if (HOUR_IN_DAY_0_23 == aKey)
		{
			aDate.setHours(0.0);
		}
		else if (MINUTE_IN_HOUR == aKey)
		{
			aDate.setMinutes(0.0);
		}
		else if (SECOND_IN_MINUTE == aKey)
		{
			aDate.setSeconds(0.0);
		}
		else if (MILLISECOND == aKey)
		{
			aDate.setMilliseconds(0.0);
		}
		else
		{
			throw new Exception("Unhandled pattern token(" + aKey + ")");
		}
	}

	private static void setValue(Date aDate, char aKey, String aValue) throws Exception
	{
		if (YEAR == aKey)
		{
			aDate.setFullYear(parseValue(aValue, aKey));
		}
		else if (MONTH_IN_YEAR == aKey)
		{
			aDate.setMonth(parseValue(aValue, aKey));
		}
		else if (DAY_IN_MONTH == aKey)
		{
			aDate.setDate(parseValue(aValue, aKey));
		}
		else if (HOUR_IN_DAY_0_23 == aKey)
		{
			aDate.setHours(parseValue(aValue, aKey));
		}
		else if (MINUTE_IN_HOUR == aKey)
		{
			aDate.setMinutes(parseValue(aValue, aKey));
		}
		else if (SECOND_IN_MINUTE == aKey)
		{
			aDate.setSeconds(parseValue(aValue, aKey));
		}
		else if (MILLISECOND == aKey)
		{
			aDate.setMilliseconds(parseValue(aValue, aKey));
		}
		else
		{
			throw new Exception("Unhandled pattern token(" + aKey + ")");
		}
	}
	
	/**
	 * Month text is one-based and becomes the zero-based month index, so "03" is stored as 2;
	 * getValue undoes this by adding 1.
	 */
	private static int parseValue(String aValue, char aKey) throws Exception
	{
		if (YEAR == aKey) return Globals.parseInt(aValue);
		if (MONTH_IN_YEAR == aKey) return Globals.parseInt(aValue) - 1;
		if (DAY_IN_MONTH == aKey) return Globals.parseInt(aValue);
		if (HOUR_IN_DAY_0_23 == aKey) return Globals.parseInt(aValue);
		if (MINUTE_IN_HOUR == aKey) return Globals.parseInt(aValue);
		if (SECOND_IN_MINUTE == aKey) return Globals.parseInt(aValue);
		if (MILLISECOND == aKey) return Globals.parseInt(aValue);
		
		throw new Exception("Unhandled pattern token(" + aKey + ")");
	}

	private static String formatToken(Date aDate, String aToken) throws Exception
	{
		// Every token is a run of one character, so its first character identifies it; non-field
		// tokens fall through and are returned unchanged.
		char aKey = aToken.charAt(0);

		if (isKnownKey(aKey) == true)
		{
			String aValue = getValue(aDate, aKey);

			// A token shorter than the field width keeps only the leading characters of the
			// formatted value, so "SS" with a millisecond value formatted as "045" gives "04".
			// Tokens at or above the width all give the same text, since getValue ignores the
			// token length.
			if (aToken.length() < getMinSize(aKey))
			{
				String aConvertion = "";

				for (int i=0; i<aToken.length(); i++)
				{
					if (i < aValue.length())
					{
						aConvertion += aValue.charAt(i);
					}
				}

				return aConvertion;
			}

			return aValue;
		}

		return aToken;
	}

	/**
	 * Concatenates the text of each pattern token in order.
	 */
	public static String formatDate(Date aDate, String aPattern) throws Exception
	{
		ArrayList<String> aTokens = parseAsTokenList(aPattern);

		String aConvertion = "";

		for (String aToken : aTokens)
		{
			aConvertion += formatToken(aDate, aToken);
		}

		return aConvertion;
	}
	
	public static Date parseDate(String aDateString, String aPattern) throws Exception
	{
		Date aDate = new Date();
		
		resetDate(aDate);
		
		ArrayList<String> aTokens = parseAsTokenList(aPattern);
		ArrayList<String> aValues = parseAsValueList(aDateString);
		
		// Loops over the pattern tokens, so input values beyond the last token are ignored, and
		// fewer values than tokens make aValues.get throw.
		for (int i=0; i<aTokens.size(); i++)
		{
			String aToken = aTokens.get(i);
			
			char aKey = aToken.charAt(0);

			// Literal tokens are skipped without checking that the input has the same character at
			// that position.
			if (isKnownKey(aKey) == true)
			{
				String aValue = aValues.get(i);
				
				setValue(aDate, aKey, aValue);
			}
		}
		
		return aDate;
	}
}
