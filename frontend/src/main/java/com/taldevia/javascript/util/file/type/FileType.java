/*
 * Maps file extensions to known file types, each tied to a FileDataType category and a media type
 * string. Every constant is a JSEnum registered under its upper-case name, so an extension in any
 * case is resolved by upper-casing it and asking the registry. Anything unregistered falls back to
 * UNKNOWN. The category checks build on that lookup, and getTypeList filters the registered
 * constants by category.
 */
package com.taldevia.javascript.util.file.type;

import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

import def.js.Array;

import java.util.ArrayList;

public class FileType extends JSEnum
{
	
	//==================================================================================================================
	// static initializer (alphabetically order)
	//==================================================================================================================

	public static final FileType JPEG = new FileType("JPEG", FileDataType.IMAGE); //$NON-NLS-1$
	/**
	 * Passes a media type override, so both JPG and JPEG yield image/jpeg.
	 */
	public static final FileType JPG = new FileType("JPG", FileDataType.IMAGE, "jpeg"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final FileType PNG = new FileType("PNG", FileDataType.IMAGE); //$NON-NLS-1$
	public static final FileType GIF = new FileType("GIF", FileDataType.IMAGE); //$NON-NLS-1$
	public static final FileType ICO = new FileType("ICO", FileDataType.IMAGE); //$NON-NLS-1$
	
	public static final FileType M4A = new FileType("M4A", FileDataType.AUDIO); //$NON-NLS-1$
	public static final FileType MP3 = new FileType("MP3", FileDataType.AUDIO); //$NON-NLS-1$
	public static final FileType WAV = new FileType("WAV", FileDataType.AUDIO); //$NON-NLS-1$
	public static final FileType WEBMA = new FileType("WEBMA", FileDataType.AUDIO); //$NON-NLS-1$
	public static final FileType OGA = new FileType("OGA", FileDataType.AUDIO); //$NON-NLS-1$
	public static final FileType OGG = new FileType("OGG", FileDataType.AUDIO); //$NON-NLS-1$
	public static final FileType AM = new FileType("AM", FileDataType.AUDIO); //$NON-NLS-1$
	
	public static final FileType AVI = new FileType("AVI", FileDataType.VIDEO); //$NON-NLS-1$
	public static final FileType WEBM = new FileType("WEBM", FileDataType.VIDEO); //$NON-NLS-1$
	public static final FileType WEBMV = new FileType("WEBMV", FileDataType.VIDEO); //$NON-NLS-1$
	public static final FileType OGV = new FileType("OGV", FileDataType.VIDEO); //$NON-NLS-1$
	public static final FileType MP4 = new FileType("MP4", FileDataType.VIDEO); //$NON-NLS-1$
	public static final FileType M4V = new FileType("M4V", FileDataType.VIDEO); //$NON-NLS-1$
	
	public static final FileType INI = new FileType("INI", FileDataType.APPLICATION); //$NON-NLS-1$
	public static final FileType TXT = new FileType("TXT", FileDataType.APPLICATION); //$NON-NLS-1$
	public static final FileType PDF = new FileType("PDF", FileDataType.APPLICATION); //$NON-NLS-1$
	/**
	 * Fallback for unknown extensions; because it belongs to the application category,
	 * isApplication is true for any extension not listed here.
	 */
	public static final FileType UNKNOWN = new FileType("UNKNOWN", FileDataType.APPLICATION); //$NON-NLS-1$
	
	//==================================================================================================================
	// members
	//==================================================================================================================
	
	private final FileDataType dataType;
	private final String mediaType;

	//==================================================================================================================
	// constructors
	//==================================================================================================================

	private FileType(String aName, FileDataType aDataType, String aMediaType)
	{
		super(aName);
		this.dataType = aDataType;
		// Built as the category name plus a subtype, both lower-cased: PNG gives image/png, and a
		// non-empty third argument replaces the name as the subtype. Referring to a FileDataType
		// constant initializes that class first, so dataType.name() is available here.
		this.mediaType = this.dataType.name().toLowerCase() + "/" + (!Util.isEmptyOrNull(aMediaType) ? aMediaType.toLowerCase() : name().toLowerCase()); //$NON-NLS-1$
	}
	
	private FileType(String aName, FileDataType aDataType)
	{
		this(aName, aDataType, null);
	}
	
	//==================================================================================================================
	// getter and setter (alphabetically order)
	//==================================================================================================================

	public FileDataType getDataType()
	{
		return this.dataType;
	}
	
	public String getMediaType()
	{
		return this.mediaType;
	}
	
	/**
	 * Selects constants by comparing the identity of their category, so the array follows registry
	 * order and a null category yields an empty array.
	 */
	public static FileType[] getTypeList(FileDataType aDataType)
	{
		ArrayList<FileType> aTypeList = new ArrayList<FileType>();
		Array<FileType> aTypes = FileType.values(FileType.class);
		for (FileType aType : aTypes) {
			if (aType.getDataType() == aDataType) {
				aTypeList.add(aType);
			}
		}
		return aTypeList.toArray(new FileType[aTypeList.size()]);
	}
	
	public static FileType getType (String aFileExtension)
	{
		if (!Util.isEmptyOrNull(aFileExtension)) {
			try {
				// 'jpg' becomes 'JPG' and matches a constant; 'docx' has no constant, so the
				// lookup throws and the type falls back to UNKNOWN.
				return FileType.valueOf(FileType.class, aFileExtension.toUpperCase());
			} catch (IllegalArgumentException e) {
				return FileType.UNKNOWN;
			}
		}
		// A null or empty extension is also UNKNOWN.
		return FileType.UNKNOWN;
	}
	
	public static FileDataType getDataType(String aFileExtension)
	{
		FileType aType = getType(aFileExtension);
		if (aType != null) {
			return aType.getDataType();
		}
		return null;
	}
	
	public static boolean isImage(String aFileExtension)
	{
		// Each check compares categories by identity: isImage("png") is true, and isImage("docx")
		// is false because docx resolves to UNKNOWN in the application category.
		return getDataType(aFileExtension) == FileDataType.IMAGE;
	}
	
	public static boolean isAudio(String aFileExtension)
	{
		return getDataType(aFileExtension) == FileDataType.AUDIO;
	}
	
	public static boolean isVideo(String aFileExtension)
	{
		return getDataType(aFileExtension) == FileDataType.VIDEO;
	}
	
	public static boolean isApplication(String aFileExtension)
	{
		return getDataType(aFileExtension) == FileDataType.APPLICATION;
	}
	
}
