/*
 * Converts Email values to and from strings and JSON fields through the shared utilities, with one
 * lazily created instance from getInstance.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class EmailConverter extends DataTypeConverter<Email>
{
	/**
	 * Set on the first getInstance call and returned unchanged afterwards.
	 */
	private static EmailConverter CONVERTER = null;
	
	public static EmailConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new EmailConverter();
		}
		
		return CONVERTER;
	}
	
	private EmailConverter() 
	{
		super(Email.class);
	}

	@Override
	public Email copy(Email aValue) throws Exception 
	{
		// Copies through the Email copy constructor, so the result is an object distinct from the
		// argument.
		return new Email(aValue);
	}
	
	@Override
	public Email parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseEmail(aValue);
	}
	
	@Override
	public Email parseFromJSON(def.js.Object json, String aKey) 
	{
		return JSONToDataTypeUtil.getEmail(json, aKey);
	}

	@Override
	public String formatAsString(Email aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatEmail(aValue);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, Email aValue) 
	{
		DataTypeToJSONUtil.setEmail(json, aKey, aValue);
	}
}
