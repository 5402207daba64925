/*
 * Zero-pads the text of a number on the left to a minimum length; text that is already long enough
 * is returned unchanged.
 */
package com.taldevia.javascript.util.number;

public class NumberFormatter {

	public static String formatInteger(int aNumber, int aLenght) {
		String output = aNumber+"";
		// For example, formatDouble(1.5, 5) turns "1.5" into "001.5".
		while (output.length() < aLenght) {
			output = '0' + output;
		}
		return output;
	}
	
	public static String formatDouble(double aNumber, int aLenght) {
		String output = aNumber+"";
		while (output.length() < aLenght) {
			output = '0' + output;
		}
		return output;
	}

}
