/*
 * Handles comma-separated Integer text the same way IntegerCollectionConverter does and produces
 * ArrayList results. getInstance shares one instance, though the public constructor allows more.
 */
package com.taldevia.javascript.datatype.util.converter;

public class IntegerListConverter extends DataTypeCollectionConverter<Integer>
{
	private static IntegerListConverter CONVERTER = null;
	
	public static IntegerListConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new IntegerListConverter();
		}
		
		return CONVERTER;
	}
	
	public IntegerListConverter() 
	{
	    super(',', IntegerConverter.getInstance());
    }

}
