package com.taldevia.javascript.datatype.util.string;

import com.taldevia.javascript.datatype.bytearray.ByteArray;
import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.filedata.FileData;
import com.taldevia.javascript.datatype.password.Password;
import com.taldevia.javascript.datatype.text.Text;
import com.taldevia.javascript.datatype.textarea.TextArea;
import com.taldevia.javascript.datatype.url.Url;
import com.taldevia.javascript.util.date.DateUtil;

import def.dom.Globals;
import def.js.Date;

/**
 * Utility class to format the JavaScript datatypes as String.
 */
public class DataTypeToStringUtil {

	/**
	 * Formats the Boolean value as String.
	 * 
	 * @param aValue The Boolean to format as String.
	 * @return The String.
	 */
	public static String formatBoolean(Boolean aValue) {
		// Every formatter here maps null to null, not to the text "null", so a missing value stays
		// distinguishable. A Boolean gives lowercase "true" or "false", which parseBoolean reads
		// back.
		String aFormattedValue = null;

		if (aValue != null) {
			aFormattedValue = String.valueOf(aValue.booleanValue());
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Integer value as String.
	 * 
	 * @param aValue The Integer to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatInteger(Integer aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			// Plain decimal form, e.g. -42 gives "-42", which parseInteger reads back.
			aFormattedValue = String.valueOf(aValue.intValue());
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Double value as String.
	 * 
	 * @param aValue The Double to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatDouble(Double aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			// String.valueOf(Object) calls toString on the boxed Double, e.g. 1.5 gives "1.5".
			aFormattedValue = String.valueOf(aValue);
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Long value as String.
	 * 
	 * @param aValue The Long to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatLong(Long aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			// Decimal form with no suffix, e.g. 9000000000L gives "9000000000", which parseLong
			// reads back.
			aFormattedValue = String.valueOf(aValue.longValue());
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Date value as String.
	 * 
	 * @param aValue The Date to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatDate(Date aValue, String aPattern) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			// aPattern is used only for a non-null value. parseDate needs the same pattern to read
			// the text back.
			aFormattedValue = DateUtil.formatDate(aValue, aPattern);
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Email value as String.
	 * 
	 * @param aValue The Email to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatEmail(Email aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			// Email, Color, Password, Text, TextArea, Url and FileData all format
			// through their own toString. The text is only what that method returns.
			aFormattedValue = aValue.toString();
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Color value as String.
	 * 
	 * @param aValue The Color to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatColor(Color aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			aFormattedValue = aValue.toString();
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Password value as String.
	 * 
	 * @param aValue The Password to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatPassword(Password aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			aFormattedValue = aValue.toString();
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Text value as String.
	 * 
	 * @param aValue The Text to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatText(Text aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			aFormattedValue = aValue.toString();
		}

		return aFormattedValue;
	}

	/**
	 * Formats the TextArea value as String.
	 * 
	 * @param aValue The TextArea to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatTextArea(TextArea aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			aFormattedValue = aValue.toString();
		}

		return aFormattedValue;
	}

	/**
	 * Formats the Url value as String.
	 * 
	 * @param aValue The Url to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatUrl(Url aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			aFormattedValue = aValue.toString();
		}

		return aFormattedValue;
	}

	/**
	 * Formats the ByteArray as String.
	 * 
	 * @param aValue The ByteArray to format.
	 * @return The String.
	 */
	public static String formatByteArray(ByteArray aValue) {
		String aFormattedValue = null;

		if (aValue != null) {
			// The bytes are written as base64 text, one character per unsigned byte.
			String aBinary = "";
			for (byte aByte : aValue.getData()) {
				aBinary += (char) (aByte & 0xFF);
			}
			aFormattedValue = Globals.btoa(aBinary);
		}

		return aFormattedValue;
	}

	/**
	 * Formats the FileData value as String.
	 * 
	 * @param aValue The FileData to format as String.
	 * @return The String.
	 * @throws Exception
	 */
	public static String formatFileData(FileData aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			aFormattedValue = aValue.toString();
		}

		return aFormattedValue;
	}

	/**
	 * Formats the enum value as String.
	 * 
	 * @param aValue The enum to format as String.
	 * @return The String.
	 * @throws Exception
	 * @see JSEnum
	 */
	public static String formatEnum(Object aValue) throws Exception {
		String aFormattedValue = null;

		if (aValue != null) {
			// Takes any Object, not only JSEnum. For parseEnum to read the text back, toString has
			// to give the name that JSEnum.valueOf accepts for that type.
			aFormattedValue = aValue.toString();
		}

		return aFormattedValue;
	}
}
