package com.taldevia.javascript.datatype.util.string;

import com.taldevia.javascript.datatype.bytearray.ByteArray;
import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.filedata.FileData;
import com.taldevia.javascript.datatype.password.Password;
import com.taldevia.javascript.datatype.text.Text;
import com.taldevia.javascript.datatype.textarea.TextArea;
import com.taldevia.javascript.datatype.url.Url;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.date.DateUtil;
import com.taldevia.javascript.util.enums.JSEnum;

import def.dom.Globals;
import def.js.Date;

/**
 * Utility class to parse Strings into JavaScript datatypes.
 */
public class StringToDataTypeUtil {

	/**
	 * Parses the String into a Boolean.
	 * 
	 * @param aValue The String to parse.
	 * @return The Boolean.
	 * @throws Exception
	 */
	public static Boolean parseBoolean(String aValue) throws Exception {
		Boolean anObject = null;

		if (aValue != null) {
			// Case-insensitive match on "true" only. Every other non-null text, including "", "1"
			// and "yes", gives FALSE and never throws.
			if (aValue.toLowerCase().equals("true")) {
				anObject = Boolean.TRUE;
			} else {
				anObject = Boolean.FALSE;
			}
		}

		return anObject;
	}

	/**
	 * Parses the String into an Integer.
	 * 
	 * @param aValue The String to parse.
	 * @return The Integer.
	 * @throws Exception
	 */
	public static Integer parseInteger(String aValue) throws Exception {
		Integer anObject = null;

		if (aValue != null) {
			// Integer.valueOf throws NumberFormatException for "", "1.5" or a value outside the
			// int range such as "2147483648". Empty text is not mapped to null here.
			anObject = Integer.valueOf(aValue);
		}

		return anObject;
	}

	/**
	 * Parses the String into a Double.
	 * 
	 * @param aValue The String to parse.
	 * @return The Double.
	 * @throws Exception
	 */
	public static Double parseDouble(String aValue) throws Exception {
		Double anObject = null;

		if (aValue != null) {
			// Double.valueOf throws NumberFormatException for "" or for text that is not a number.
			anObject = Double.valueOf(aValue);
		}

		return anObject;
	}

	/**
	 * Parses the String into a Long.
	 * 
	 * @param aValue The String to parse.
	 * @return The Long.
	 * @throws Exception
	 */
	public static Long parseLong(String aValue) throws Exception {
		Long anObject = null;

		if (aValue != null) {
			// Throws NumberFormatException for "" or for a value beyond the long range.
			anObject = Long.valueOf(aValue);
		}

		return anObject;
	}

	/**
	 * Parses the String into a Date.
	 * 
	 * @param aValue The String to parse.
	 * @return The Date.
	 * @throws Exception
	 */
	public static Date parseDate(String aValue, String aPattern) throws Exception {
		Date anObject = null;

		if (aValue != null) {
			// aPattern has to match the one used by formatDate for the same value.
			anObject = DateUtil.parseDate(aValue, aPattern);
		}

		return anObject;
	}

	/**
	 * Parses the String into an Email.
	 * 
	 * @param aValue The String to parse.
	 * @return The Email.
	 */
	public static Email parseEmail(String aValue) {
		Email anObject = null;

		if (aValue != null) {
			anObject = new Email(aValue);
		}

		return anObject;
	}

	/**
	 * Parses the String into a Color.
	 * 
	 * @param aValue The String to parse.
	 * @return The Color.
	 */
	public static Color parseColor(String aValue) {
		Color anObject = null;

		// Unlike the other parsers, empty text also gives null. An unknown name gives null too,
		// since parseEnum catches the failure.
		if (!Util.isEmptyOrNull(aValue)) {
			anObject = (Color) parseEnum(aValue, Color.class);
		}

		return anObject;
	}

	/**
	 * Parses the String into a Password.
	 * 
	 * @param aValue The String to parse.
	 * @return The Password.
	 */
	public static Password parsePassword(String aValue) {
		Password anObject = null;

		if (aValue != null) {
			anObject = new Password(aValue);
		}

		return anObject;
	}

	/**
	 * Parses the String into a Text.
	 * 
	 * @param aValue The String to parse.
	 * @return The Text.
	 */
	public static Text parseText(String aValue) {
		Text anObject = null;

		if (aValue != null) {
			anObject = new Text(aValue);
		}

		return anObject;
	}

	/**
	 * Parses the String into a TextArea.
	 * 
	 * @param aValue The String to parse.
	 * @return The TextArea.
	 */
	public static TextArea parseTextArea(String aValue) {
		TextArea anObject = null;

		if (aValue != null) {
			anObject = new TextArea(aValue);
		}

		return anObject;
	}

	/**
	 * Parses the String into a Url.
	 * 
	 * @param aValue The String to parse.
	 * @return The Url.
	 */
	public static Url parseUrl(String aValue) {
		Url anObject = null;

		if (aValue != null) {
			anObject = new Url(aValue);
		}

		return anObject;
	}

	/**
	 * Parses the String into a ByteArray.
	 * 
	 * @param aValue The String to parse.
	 * @return The ByteArray.
	 */
	public static ByteArray parseByteArray(String aValue) {
		ByteArray anObject = null;

		if (aValue != null) {
			// Reads back the base64 text that DataTypeToStringUtil.formatByteArray writes.
			final String aBinary = Globals.atob(aValue);
			final byte[] aData = new byte[aBinary.length()];
			for (int i = 0; i < aData.length; i++) {
				aData[i] = (byte) aBinary.charAt(i);
			}
			anObject = new ByteArray(aData);
		}

		return anObject;
	}

	/**
	 * Parses the String into a FileData.
	 * 
	 * @param aValue The String to parse.
	 * @return The FileData.
	 * @throws Exception
	 */
	public static FileData parseFileData(String aValue) throws Exception {
		FileData anObject = null;

		return anObject;
	}

	/**
	 * Parses the String into an enum.
	 * 
	 * @param aValue The String to parse.
	 * @return The enum.
	 * @see JSEnum
	 */
	public static JSEnum parseEnum(String aValue, Class<? extends JSEnum> anEnumType) {
		JSEnum anObject = null;

		if (aValue != null) {
			try {
				// Any exception from valueOf is caught and printed, so an unknown name returns
				// null, the same as a null input.
				anObject = JSEnum.valueOf(anEnumType, aValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return anObject;
	}
}
