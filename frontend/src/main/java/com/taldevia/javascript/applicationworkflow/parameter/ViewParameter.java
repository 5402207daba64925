/*
 * Holds one view parameter as a final type, name and value. These are built either from explicit
 * arguments or from the "type", "name" and "value" keys of a JSON object, and are exposed only
 * through getters.
 */
package com.taldevia.javascript.applicationworkflow.parameter;

import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class ViewParameter {

    private final ViewParameterType type;
	private final String name;
    private final String value;

    public ViewParameter(ViewParameterType aType, String aName, String aValue) {
    	type = aType;
    	
        name = aName;
        value = aValue;
    }

	/**
	 * Each key is read through JSONToDataTypeUtil, with the type mapped onto a ViewParameterType
	 * constant.
	 */
	public ViewParameter(def.js.Object json) {
		type = JSONToDataTypeUtil.getEnum(json, "type", ViewParameterType.class);

		name = JSONToDataTypeUtil.getString(json, "name");
		value = JSONToDataTypeUtil.getString(json, "value");
	}

	public ViewParameterType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

}
