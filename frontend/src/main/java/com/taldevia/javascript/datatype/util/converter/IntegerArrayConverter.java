/*
 * Parses and formats Integer arrays as comma-separated text, converting each item with the shared
 * IntegerConverter. getInstance reuses one lazily created instance.
 */
package com.taldevia.javascript.datatype.util.converter;

public class IntegerArrayConverter extends DataTypeArrayConverter<Integer>
{
	private static IntegerArrayConverter CONVERTER = null;
	
	public static IntegerArrayConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new IntegerArrayConverter();
		}
		
		return CONVERTER;
	}
	
	public IntegerArrayConverter()
    {
	    super(',', IntegerConverter.getInstance());
    }

}
