package com.taldevia.javascript.datatype.util.converter;

/**
 * Converter for String collection
 * Just like StringConverter but uses comma to separate values in a collection
 *
 */
public class StringCollectionConverter extends DataTypeCollectionConverter<String>
{
    //Singleton
    private static StringCollectionConverter CONVERTER = null;    

    /**
     * Lazily creates the one shared instance on the first call.
     */
    public static StringCollectionConverter getInstance() 
    {   if (CONVERTER == null)
    	{
    		CONVERTER = new StringCollectionConverter();   		
    	}
    	
        return (CONVERTER);       
    }
    
    /**
     * Values in a collection are separated by commas, and each value is handled by the shared
     * StringConverter.
     */
    public StringCollectionConverter() 
    {
      super(',', StringConverter.getInstance());
    }
}
