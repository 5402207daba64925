/*
 * Narrows DataTypeConverter to Number subtypes and requires the boxed class at construction.
 */
package com.taldevia.javascript.datatype.util.converter;

public abstract class NumberConverter<NUMBER extends Number> extends DataTypeConverter<NUMBER>
{
	protected NumberConverter(Class<NUMBER> aType) 
	{
		super(aType);
	}

}
