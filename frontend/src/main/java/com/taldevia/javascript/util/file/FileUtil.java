/*
 * Derives a file's extension from its name and a human-readable size string from a byte count.
 */
package com.taldevia.javascript.util.file;

import com.taldevia.javascript.util.Util;

public class FileUtil
{
	
	//==================================================================================================================
	// static methods (alphabetically order)
	//==================================================================================================================
	
	public static String getFileExtension (String aFileName)
	{
		if (!Util.isEmptyOrNull(aFileName)) {
			// Takes the part after the last dot: 'a.tar.gz' gives 'gz', 'name.' gives an empty
			// string, and a name with no dot, or an empty name, gives null.
			int index = aFileName.lastIndexOf('.');
			if (index >= 0) {
				return aFileName.substring(index + 1, aFileName.length());
			}
		}
		return null;
	}
	
	public static String getFileSize (byte[] aData)
	{
		double aSize = 0;
		if (!Util.isEmptyOrNull(aData)) {
			aSize = aData.length;
		}
		return getFileSize(aSize);
	}
	
	public static String getFileSize (JSFile aFile)
	{
		double aSize = 0;
		if (aFile != null) {
			aSize = aFile.length();
		}
		return getFileSize(aSize);
	}
	
	/**
	 * Sizes are in units of 1024 and are not rounded: 1536 bytes gives 1.5 k, 1572864 bytes gives
	 * 1.5 M, exactly 1048576 bytes gives 1024 k, and zero or a negative size gives '0 k'.
	 */
	public static String getFileSize (double aSize)
	{
		if (aSize > 0) {
			aSize = aSize / 1024;
			if (aSize > 1024) {
				aSize = aSize / 1024;
				return aSize + " M";
			} else {
				return aSize + " k";
			}
		} else {
			return "0 k";
		}
	}
	
}
