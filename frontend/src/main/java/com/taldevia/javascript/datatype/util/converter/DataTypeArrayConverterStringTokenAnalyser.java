/*
 * Receives tokens one at a time, parses each with the element converter and appends non-null
 * results to the collection the caller later reads.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.util.token.StringTokenAnalyser;

import java.util.Collection;

public class DataTypeArrayConverterStringTokenAnalyser<T> implements StringTokenAnalyser
{
	private final DataTypeConverter<T> converter;
	
	private final Collection<T> values;
	
	public DataTypeArrayConverterStringTokenAnalyser(DataTypeConverter<T> aConverter, Collection<T> aValues) 
	{
		converter = aConverter;
		
		values = aValues;
	}

	@Override
	public void analyse(String aToken) 
	{
		// A token that fails to parse is printed and dropped, so one bad item does not stop the
		// rest.
		try 
		{
			T aConvertedToken = converter.parseFromString(aToken);
			
			if(aConvertedToken != null)
			{
				values.add(aConvertedToken);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

}
