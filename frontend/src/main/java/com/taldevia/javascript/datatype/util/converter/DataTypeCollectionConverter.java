/*
 * Handles collections the way the array converter handles arrays. Items are joined with the
 * separator into one string, which is stored as a JSON string field, and parsing splits it back
 * through the same token analyser into an ArrayList. Element rules come from the wrapped
 * converter, and null or empty input gives null.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DataTypeCollectionConverter<T> extends DataTypeConverter<Collection<T>>
{
	private final char separator;
	
	private final DataTypeConverter<T> converter;
	
	public DataTypeCollectionConverter(char aSeparator, DataTypeConverter<T> aConverter) 
	{
		separator = aSeparator;
		converter = aConverter;
	}
	
	@Override
	public Collection<T> copy(Collection<T> aValue) throws Exception 
	{
		// Shallow copy into a new ArrayList that follows the source's iteration order and shares
		// its elements.
		return new ArrayList<>(aValue);
	}
	
	@Override
	public Collection<T> parseFromString(String aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			Collection<T> aValueList = new ArrayList<>();
			
			Util.parseStringToken(aValue, separator, new DataTypeArrayConverterStringTokenAnalyser<T>(converter, aValueList));
			
			return aValueList;
		}
		
		return null;
	}
	
	@Override
	public Collection<T> parseFromJSON(def.js.Object json, String aKey) throws Exception 
	{
		String aValue = JSONToDataTypeUtil.getString(json, aKey);
		
		if(!Util.isEmptyOrNull(aValue))
		{
			return parseFromString(aValue);
		}
		
		return null;
	}
	
	@Override
	public String formatAsString(Collection<T> aValue) throws Exception 
	{
		if(!Util.isCollectionEmptyOrNull(aValue))
		{
			// Copied into a list so items can be read by index, which lets the loop skip the
			// separator after the last one. With ',' as separator, items a, b, c become a,b,c,
			// each formatted by the element converter.
			List<T> aValueList = new ArrayList<>(aValue);
			
			StringBuilder buffer = new StringBuilder(1024);
			
			for(int i=0; i<aValueList.size(); i++)
			{
				buffer.append(converter.formatAsString(aValueList.get(i)));
				
				if(i != aValueList.size() - 1)
				{
					buffer.append(separator);
				}
			}
			
			return buffer.toString();			
		}
		
		return null;
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, Collection<T> aValue) throws Exception 
	{
		if(!Util.isCollectionEmptyOrNull(aValue))
		{
			DataTypeToJSONUtil.setString(json, aKey, formatAsString(aValue));
		}
	}
}
