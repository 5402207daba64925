/*
 * Converts Boolean values between text and JSON fields by handing each direction to the shared
 * string and JSON utility classes. It is used through the single instance that getInstance
 * returns.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class BooleanConverter extends DataTypeConverter<Boolean>
{	
	/**
	 * Holds the one instance, created lazily on the first getInstance call and returned by every
	 * later call.
	 */
	private static BooleanConverter CONVERTER = null;
	
	public static BooleanConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new BooleanConverter();
		}
		
		return CONVERTER;
	}
	
	private BooleanConverter() 
	{
		super(Boolean.class);
	}

	@Override
	public Boolean copy(Boolean aValue) throws Exception 
	{
		// Boolean is immutable, so the same reference serves as the copy, and null comes back as
		// null.
		return aValue;
	}
	
	@Override
	public Boolean parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseBoolean(aValue);
	}
	
	@Override
	public Boolean parseFromJSON(def.js.Object json, String aKey) 
	{
		return JSONToDataTypeUtil.getBoolean(json, aKey);
	}

	@Override
	public String formatAsString(Boolean aValue) 
	{
		return DataTypeToStringUtil.formatBoolean(aValue);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, Boolean aValue) 
	{
		DataTypeToJSONUtil.setBoolean(json, aKey, aValue);
	}

}
