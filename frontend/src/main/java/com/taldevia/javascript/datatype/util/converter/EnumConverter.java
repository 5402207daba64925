/*
 * Converts JSEnum values for whatever enum class it is built with. It passes that class to the
 * parse utilities, so text or JSON is resolved against that type, while formatting needs only the
 * value itself.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;
import com.taldevia.javascript.util.enums.JSEnum;

public class EnumConverter extends DataTypeConverter<JSEnum>
{
	/**
	 * Same class that is passed to the base constructor, and used by both parse methods.
	 */
	private final Class<? extends JSEnum> enumType;
	
	public EnumConverter(Class<? extends JSEnum> anEnumType) 
	{
		super(anEnumType);
		enumType = anEnumType;
	}

	@Override
	public JSEnum copy(JSEnum aValue) throws Exception 
	{
		// The same reference is returned, and no new value is created.
		return aValue;
	}
	
	@Override
	public JSEnum parseFromString(String aValue) 
	{
		return StringToDataTypeUtil.parseEnum(aValue, enumType);
	}
	
	@Override
	public JSEnum parseFromJSON(def.js.Object json, String aKey) 
	{
		return JSONToDataTypeUtil.getEnum(json, aKey, enumType);
	}

	@Override
	public String formatAsString(JSEnum aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatEnum(aValue);
	}

	@Override
	public void formatAsJSON(def.js.Object json, String aKey, JSEnum aValue) 
	{
		DataTypeToJSONUtil.setEnum(json, aKey, aValue);
	}
}
