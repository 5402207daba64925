/*
 * Reuses the enum conversion of EnumConverter for the Color type, with one instance that
 * getInstance creates on its first call.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.color.Color;

public class ColorConverter extends EnumConverter
{
	private static ColorConverter CONVERTER = null;
	
	public static ColorConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new ColorConverter();
		}
		
		return CONVERTER;
	}
	
	private ColorConverter() 
	{
		super(Color.class);
	}
}
