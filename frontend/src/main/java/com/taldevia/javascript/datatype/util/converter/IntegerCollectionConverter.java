/*
 * Parses and formats Integer collections as comma-separated text, handling each item with the
 * shared IntegerConverter. One instance is reused through getInstance because the constructor is
 * private.
 */
package com.taldevia.javascript.datatype.util.converter;

public class IntegerCollectionConverter extends DataTypeCollectionConverter<Integer>
{
	private static IntegerCollectionConverter CONVERTER = null;
	
	public static IntegerCollectionConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new IntegerCollectionConverter();
		}
		
		return CONVERTER;
	}
	
	private IntegerCollectionConverter()
    {
	    super(',', IntegerConverter.getInstance());
    }

}
