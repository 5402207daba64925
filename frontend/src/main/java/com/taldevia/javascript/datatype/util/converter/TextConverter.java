/*
 * Adapts Text values to the shared converter interface by delegating parsing and formatting to the
 * string utilities and JSON reading and writing to the JSON utilities. The single instance comes
 * from getInstance.
 */
package com.taldevia.javascript.datatype.util.converter;

import com.taldevia.javascript.datatype.text.Text;
import com.taldevia.javascript.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;

public class TextConverter extends DataTypeConverter<Text> 
{
    //Singleton
    private static TextConverter CONVERTER = null;    

    /**
     * The first call creates the shared instance, and later calls return it; the constructor is
     * private.
     */
    public static TextConverter getInstance() 
    {   if (CONVERTER == null)
    	{
    		CONVERTER = new TextConverter();   		
    	}
    	
        return (CONVERTER);       
    }
    
    private TextConverter() 
    {
        super(Text.class);
    }

    @Override
    public Text copy(Text aValue) throws Exception
    {
        // Produces a separate Text built from aValue instead of returning the same reference.
        return new Text(aValue);
    }

    @Override
    public Text parseFromString(String aValue) throws Exception 
    {       
        return(StringToDataTypeUtil.parseText(aValue));
    }
    
    @Override
    public Text parseFromJSON(def.js.Object json, String aKey)
    {
        return(JSONToDataTypeUtil.getText(json, aKey));
    }
    
    @Override
    public String formatAsString(Text aValue) throws Exception 
    {
        return(DataTypeToStringUtil.formatText(aValue));   
    }
    
    @Override
    public void formatAsJSON(def.js.Object json, String aKey, Text aValue)
    {    
        // A null aValue removes aKey from json; otherwise the value's toString text is stored.
        DataTypeToJSONUtil.setText(json, aKey, aValue);           
    }
}
