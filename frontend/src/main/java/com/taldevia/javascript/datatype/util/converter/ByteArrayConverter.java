/*
 * Converts ByteArray values to and from strings and JSON fields through the shared string and JSON
 * utilities, and exposes one lazily created instance through getInstance. Unlike the converters
 * for immutable types, copy builds a new ByteArray.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.bytearray.ByteArray;
import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class ByteArrayConverter extends DataTypeConverter<ByteArray>
{
	/**
	 * Null until the first getInstance call, which stores the instance that every later call
	 * reuses.
	 */
	private static ByteArrayConverter CONVERTER = null;
	
	public static ByteArrayConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new ByteArrayConverter();
		}
		
		return CONVERTER;
	}
	
	private ByteArrayConverter() 
	{
		super(ByteArray.class);
	}

	@Override
	public ByteArray copy(ByteArray aValue) throws Exception 
	{
		// Builds a separate ByteArray from the given one through its copy constructor, so the
		// caller gets an object distinct from the input.
		return new ByteArray(aValue);
	}
	
	@Override
	public ByteArray parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseByteArray(aValue);
	}
	
	@Override
	public ByteArray parseFromJSON(def.js.Object json, String aKey) 
	{
		return JSONToDataTypeUtil.getByteArray(json, aKey);
	}

	@Override
	public String formatAsString(ByteArray aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatByteArray(aValue);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, ByteArray aValue) throws Exception 
	{
		DataTypeToJSONUtil.setByteArray(json, aKey, aValue);
	}
}
