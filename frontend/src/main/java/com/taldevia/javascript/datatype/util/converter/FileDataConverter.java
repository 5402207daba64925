/*
 * Converts FileData values to and from strings and JSON fields by delegating to the shared
 * utilities. Among the single-value converters here, it is the one whose JSON parse declares a
 * checked exception, and its copy builds a new object.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.filedata.FileData;
import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class FileDataConverter extends DataTypeConverter<FileData>
{
	/**
	 * Null until getInstance first creates the converter.
	 */
	private static FileDataConverter CONVERTER = null;
	
	public static FileDataConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new FileDataConverter();
		}
		
		return CONVERTER;
	}
	
	private FileDataConverter() 
	{
		super(FileData.class);
	}

	@Override
	public FileData copy(FileData aValue) throws Exception 
	{
		// Uses the FileData copy constructor, so callers get a distinct object rather than the one
		// passed in.
		return new FileData(aValue);
	}
	
	@Override
	public FileData parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseFileData(aValue);
	}
	
	@Override
	public FileData parseFromJSON(def.js.Object json, String aKey) throws Exception 
	{
		return JSONToDataTypeUtil.getFileData(json, aKey);
	}

	@Override
	public String formatAsString(FileData aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatFileData(aValue);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, FileData aValue) throws Exception 
	{
		DataTypeToJSONUtil.setFileData(json, aKey, aValue);
	}
}
