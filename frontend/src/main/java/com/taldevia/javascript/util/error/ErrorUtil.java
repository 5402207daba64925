/*
 * Builds readable messages from throwables, falling back to the class name when the message is
 * empty or null.
 */
package com.taldevia.javascript.util.error;

import com.taldevia.javascript.util.Util;

public class ErrorUtil
{
	
	//==================================================================================================================
	// methods for exception handling (alphabetically order)
	//==================================================================================================================
	
	public static String formatError(Throwable e)
	{
		return getErrorMessage(e);
	}
	
	public static String getErrorMessage (Throwable e)
	{
		String aMessage = e.getMessage();
		if (Util.isEmptyOrNull(aMessage)) {
			aMessage = e.getClass().getName();
		}
		// Error subclasses get their class name prefixed, so a message-less OutOfMemoryError
		// yields its class name twice, joined by ': '.
		if (e instanceof Error) {
			aMessage = e.getClass().getName() + ": " + aMessage;
		}
		return aMessage;
	}
	
	public static String getRecursiveErrorMessage (Throwable e)
	{
		String aMessage = e.getMessage();
		if (Util.isEmptyOrNull(aMessage)) {
			aMessage = e.getClass().getName();
		}
		// Adds only the direct cause, formatted by getErrorMessage and appended without a
		// separator; deeper causes are not visited.
		if (e.getCause() != null) {
			aMessage += getErrorMessage(e.getCause());
		}
		return aMessage;
	}
	
}
