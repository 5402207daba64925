/*
 * Adapts TextArea values to the shared converter interface. Each operation is delegated to
 * StringToDataTypeUtil, DataTypeToStringUtil or the JSON utilities, and the single instance is
 * obtained through getInstance.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.textarea.TextArea;
import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class TextAreaConverter extends DataTypeConverter<TextArea> 
{
    //Singleton
    private static TextAreaConverter CONVERTER = null;    

    /**
     * Builds the instance on first use and returns that same object on every later call; the
     * private constructor leaves no other way to create one.
     */
    public static TextAreaConverter getInstance() 
    {   if (CONVERTER == null)
    	{
    		CONVERTER = new TextAreaConverter();   		
    	}
    	
        return (CONVERTER);       
    }
    
    private TextAreaConverter() 
    {
        super(TextArea.class);
    }

    @Override
    public TextArea copy(TextArea aValue) throws Exception
    {
        // Returns a new TextArea built from the given one, not the same reference.
        return new TextArea(aValue);
    }

    @Override
    public TextArea parseFromString(String aValue) throws Exception 
    {   
        return(StringToDataTypeUtil.parseTextArea(aValue));
    }
    
    @Override
    public TextArea parseFromJSON(def.js.Object json, String aKey)
    {
        return(JSONToDataTypeUtil.getTextArea(json, aKey));
    }
    
    @Override
    public String formatAsString(TextArea aValue) throws Exception 
    {
        return(DataTypeToStringUtil.formatTextArea(aValue));   
    }
    
    @Override
    public void formatAsJSON(def.js.Object json, String aKey, TextArea aValue)
    {    
        // Stores the value's toString text under aKey; a null value deletes the key.
        DataTypeToJSONUtil.setTextArea(json, aKey, aValue);           
    }
}
