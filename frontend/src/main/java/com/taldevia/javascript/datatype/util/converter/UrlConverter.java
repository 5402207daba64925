/*
 * Adapts Url values to the shared converter interface. Every operation delegates to the matching
 * string or JSON utility method, and the shared instance is reached through getInstance.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.url.Url;
import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class UrlConverter extends DataTypeConverter<Url> 
{
    //Singleton
    private static UrlConverter CONVERTER = null;    

    /**
     * Creates the shared instance lazily on the first call; the private constructor keeps this the
     * only route to it.
     */
    public static UrlConverter getInstance() 
    {   if (CONVERTER == null)
    	{
    		CONVERTER = new UrlConverter();   		
    	}
    	
        return (CONVERTER);       
    }
    
    private UrlConverter() 
    {
        super(Url.class);
    }

    @Override
    public Url copy(Url aValue) throws Exception 
    {
        // Returns a new Url built from aValue, so the caller gets a distinct object.
        return new Url(aValue);
    }

    @Override
    public Url parseFromString(String aValue) throws Exception
    {       
        return(StringToDataTypeUtil.parseUrl(aValue));
    }
    
    @Override
    public Url parseFromJSON(def.js.Object json, String aKey)
    {
        return(JSONToDataTypeUtil.getUrl(json, aKey));
    }

    @Override
    public String formatAsString(Url aValue) throws Exception
    {
        return(DataTypeToStringUtil.formatUrl(aValue));   
    }
    
    @Override
    public void formatAsJSON(def.js.Object json, String aKey, Url aValue)
    {    
        // Writes the Url's toString text under aKey, or deletes the key when aValue is null.
        DataTypeToJSONUtil.setUrl(json, aKey, aValue);           
    }
}
