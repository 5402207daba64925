/*
 * Defines the four broad media categories (image, audio, video and application) as JSEnum
 * constants that FileType groups its extensions under. The private constructor limits the set to
 * these constants, each registered under this class's name. FileType uses the lower-cased category
 * name as the first part of its media type string.
 */
package com.taldevia.javascript.util.file.type;

import com.taldevia.javascript.util.enums.JSEnum;

public class FileDataType extends JSEnum
{
	
	//==================================================================================================================
	// static initializer (alphabetically order)
	//==================================================================================================================

	public static final FileDataType IMAGE = new FileDataType("IMAGE"); //$NON-NLS-1$
	public static final FileDataType AUDIO = new FileDataType("AUDIO"); //$NON-NLS-1$
	public static final FileDataType VIDEO = new FileDataType("VIDEO"); //$NON-NLS-1$
	public static final FileDataType APPLICATION = new FileDataType("APPLICATION"); //$NON-NLS-1$
	
	//==================================================================================================================
	// constructors
	//==================================================================================================================

	private FileDataType(String aName)
	{
		super(aName);
	}
	
}
