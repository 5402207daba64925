/*
 * Converts Integer values through the shared string and JSON utilities. It is the element
 * converter of the comma-separated Integer array, list and collection converters.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class IntegerConverter extends NumberConverter<Integer>
{	
	/**
	 * Created by the first getInstance call, which may come from constructing one of the Integer
	 * array, list or collection converters.
	 */
	private static IntegerConverter CONVERTER = null;
	
	public static IntegerConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new IntegerConverter();
		}
		
		return CONVERTER;
	}
	
	private IntegerConverter() 
	{
		super(Integer.class);
	}

	@Override
	public Integer copy(Integer aValue) throws Exception 
	{
		// Unboxes and reboxes the value, so a null input throws NullPointerException.
		return aValue.intValue();
	}
	
	@Override
	public Integer parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseInteger(aValue);
	}
	
	@Override
	public Integer parseFromJSON(def.js.Object json, String aKey) 
	{
		return JSONToDataTypeUtil.getInteger(json, aKey);
	}

	@Override
	public String formatAsString(Integer aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatInteger(aValue);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, Integer aValue) 
	{
		DataTypeToJSONUtil.setInteger(json, aKey, aValue);
	}
}
