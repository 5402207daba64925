/*
 * Converts JavaScript Date values using a pattern fixed at construction. It passes that pattern to
 * every string and JSON utility call, so parsing and formatting use the same layout. Instances are
 * created directly, one per pattern.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

import def.js.Date;

public class DateConverter extends DataTypeConverter<Date>
{
	private final String pattern;
	
	public DateConverter(String aPattern) 
	{
		super(Date.class);
		
		pattern = aPattern;
	}

	@Override
	public Date copy(Date aValue) throws Exception 
	{
		// Builds a new Date from the local year, month, day, hour, minute, second and millisecond
		// of the input. This yields an independent object with the same local date and time.
		return new Date(aValue.getFullYear(), aValue.getMonth(), aValue.getDate(), aValue.getHours(), aValue.getMinutes(), aValue.getSeconds(), aValue.getMilliseconds());
	}
	
	@Override
	public Date parseFromString(String aValue) throws Exception 
	{		
		return StringToDataTypeUtil.parseDate(aValue, pattern);
	}
	
	@Override
	public Date parseFromJSON(def.js.Object json, String aKey) 
	{
		return JSONToDataTypeUtil.getDate(json, aKey, pattern);
	}

	@Override
	public String formatAsString(Date aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatDate(aValue, pattern);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, Date aValue) throws Exception 
	{		
		DataTypeToJSONUtil.setDate(json, aKey, aValue, pattern);
	}

}
