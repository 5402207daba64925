/*
 * Converts Double values through the shared string and JSON utilities. As a NumberConverter, it is
 * reached through the one instance that getInstance creates lazily.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class DoubleConverter extends NumberConverter<Double>
{	
	/**
	 * Stays null until getInstance first runs.
	 */
	private static DoubleConverter CONVERTER = null;
	
	public static DoubleConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new DoubleConverter();
		}
		
		return CONVERTER;
	}
	
	private DoubleConverter() 
	{
		super(Double.class);
	}

	@Override
	public Double copy(Double aValue) throws Exception 
	{
		// Unboxes and reboxes the value, so a null input throws NullPointerException here rather
		// than returning null.
		return aValue.doubleValue();
	}
	
	@Override
	public Double parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseDouble(aValue);
	}
	
	@Override
	public Double parseFromJSON(def.js.Object json, String aKey) 
	{
		return JSONToDataTypeUtil.getDouble(json, aKey);
	}

	@Override
	public String formatAsString(Double aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatDouble(aValue);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, Double aValue) 
	{		
		DataTypeToJSONUtil.setDouble(json, aKey, aValue);
	}

}
