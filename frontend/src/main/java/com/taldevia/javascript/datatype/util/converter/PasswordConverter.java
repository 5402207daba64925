/*
 * Adapts Password values to the shared converter interface by handing each operation to the string
 * and JSON utility classes. Callers reach one shared instance through getInstance and convert
 * without touching those utilities directly.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.password.Password;
import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class PasswordConverter extends DataTypeConverter<Password> 
{
    //Singleton
    private static PasswordConverter CONVERTER = null;    

    /**
     * Creates the instance on the first call and returns that same object afterwards; with the
     * constructor private, this is the only way to get one.
     */
    public static PasswordConverter getInstance() 
    {   if (CONVERTER == null)
    	{
    		CONVERTER = new PasswordConverter();   		
    	}
    	
        return (CONVERTER);       
    }
    
    private PasswordConverter() 
    {
        super(Password.class);
    }

    @Override
    public Password copy(Password aValue) throws Exception
    {
        // Builds a new Password from the given one instead of handing back the same reference.
        return new Password(aValue);
    }

    @Override
    public Password parseFromString(String aValue) throws Exception 
    {
        return(StringToDataTypeUtil.parsePassword(aValue));
    }
    
    @Override
    public Password parseFromJSON(def.js.Object json, String aKey)
    {
        return(JSONToDataTypeUtil.getPassword(json, aKey));
    }

    @Override
    public String formatAsString(Password aValue) throws Exception 
    {
        return(DataTypeToStringUtil.formatPassword(aValue));   
    }
    
    @Override
    public void formatAsJSON(def.js.Object json, String aKey, Password aValue)
    {    
        // A null aValue removes aKey from json instead of storing null.
        DataTypeToJSONUtil.setPassword(json, aKey, aValue);           
    }
}
