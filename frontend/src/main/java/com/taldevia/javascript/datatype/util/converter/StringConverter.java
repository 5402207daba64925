/*
 * Converts plain strings for the shared converter interface. Parsing and formatting both trim text
 * and turn empty or null input into null, while JSON reading and writing pass the string through
 * the JSON utilities untrimmed.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.util.Util;

public class StringConverter extends DataTypeConverter<String> 
{
    //Singleton
    private static StringConverter CONVERTER = null;    

    /**
     * Lazily creates one shared instance and reuses it on later calls.
     */
    public static StringConverter getInstance() 
    {   if (CONVERTER == null)
    	{
    		CONVERTER = new StringConverter();   		
    	}
    	
        return (CONVERTER);       
    }
    
    public StringConverter() 
    {
        super(String.class);
    }

    @Override
    public String copy(String aValue) throws Exception 
    {    //String in JS are immutable so no need to create another one
         return(aValue); 
    }

    @Override
    public String parseFromString(String aValue) throws Exception 
    {   String aString = null;

        // Input that Util.isEmptyOrNull flags gives null; anything else is trimmed, so "  abc "
        // becomes "abc".
        if (Util.isEmptyOrNull(aValue) == false)
        {   aString = aValue.trim();

        }    
        return(aString);
    }
    
    @Override
    public String parseFromJSON(def.js.Object json, String aKey)
    {
        return(JSONToDataTypeUtil.getString(json, aKey));
    }

    @Override
    public String formatAsString(String aValue) throws Exception 
    {   String aString = null;

        // Follows the same rule as parsing, so " x " formats as "x" and a null value gives null,
        // not an empty string.
        if (Util.isEmptyOrNull(aValue) == false)
        {   aString = aValue.trim();           
        }    
        return(aString);
    }
    
    @Override
    public void formatAsJSON(def.js.Object json, String aKey, String aValue) throws Exception 
    {    
        // Unlike formatAsString this does not trim, and a null value deletes the key through
        // setString.
        DataTypeToJSONUtil.setString(json, aKey, aValue);           
    }
}
