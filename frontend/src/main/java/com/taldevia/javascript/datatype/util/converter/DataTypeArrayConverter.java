/*
 * Turns arrays into one separator-joined string and back, converting each item with a wrapped
 * element converter, and stores that same joined string in JSON fields. parseFromString passes the
 * text and separator to Util.parseStringToken along with an analyser that converts each token and
 * fills a list. parseFromJSON reads the field as a string and defers to parseFromString. Empty or
 * null input yields null in both directions, and formatAsJSON writes nothing for such arrays.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class DataTypeArrayConverter<T> extends DataTypeConverter<T[]>
{
	private final char separator;
	
	private final DataTypeConverter<T> converter;
	
	public DataTypeArrayConverter(char aSeparator, DataTypeConverter<T> aConverter) 
	{
		separator = aSeparator;
		converter = aConverter;
	}
	
	@Override
	public T[] copy(T[] aValue) throws Exception 
	{
		// Shallow copy: a new array of the same length that holds the same element references.
		return Arrays.copyOf(aValue, aValue.length);
	}
	
	@Override
	public T[] parseFromString(String aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			ArrayList<T> aValueList = new ArrayList<T>();
			
			Util.parseStringToken(aValue, separator, new DataTypeArrayConverterStringTokenAnalyser<T>(converter, aValueList));
			
			return (T[]) aValueList.toArray();
		}
		
		return null;
	}
	
	@Override
	public T[] parseFromJSON(def.js.Object json, String aKey) throws Exception 
	{
		String aValue = JSONToDataTypeUtil.getString(json, aKey);
		
		if(!Util.isEmptyOrNull(aValue))
		{
			return parseFromString(aValue);
		}
		
		return null;
	}
	
	@Override
	public String formatAsString(T[] aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			String buffer = "";
			
			for(int i=0; i<aValue.length; i++)
			{
				buffer += converter.formatAsString(aValue[i]);
				
				if(i != aValue.length - 1)
				{
					buffer += separator;
				}
			}
			
			return buffer;				
		}
		
		return null;
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, T[] aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			DataTypeToJSONUtil.setString(json, aKey, formatAsString(aValue));
		}
	}
}
