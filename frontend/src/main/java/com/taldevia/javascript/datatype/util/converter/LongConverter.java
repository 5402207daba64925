/*
 * Converts Long values through the shared string and JSON utilities, using one instance that
 * getInstance creates on first call and keeps returning. Its copy returns an equal boxed value.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class LongConverter extends NumberConverter<Long>
{	
	/**
	 * Starts null, and only getInstance assigns it.
	 */
	private static LongConverter CONVERTER = null;
	
	public static LongConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new LongConverter();
		}
		
		return CONVERTER;
	}
	
	private LongConverter() 
	{
		super(Long.class);
	}

	@Override
	public Long copy(Long aValue) throws Exception 
	{
		// Unboxes then reboxes the value, so a null argument throws NullPointerException instead
		// of returning null.
		return aValue.longValue();
	}
	
	@Override
	public Long parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseLong(aValue);
	}
	
	@Override
	public Long parseFromJSON(def.js.Object json, String aKey) 
	{
		return JSONToDataTypeUtil.getLong(json, aKey);
	}

	@Override
	public String formatAsString(Long aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatLong(aValue);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, Long aValue) 
	{
		DataTypeToJSONUtil.setLong(json, aKey, aValue);
	}
}
