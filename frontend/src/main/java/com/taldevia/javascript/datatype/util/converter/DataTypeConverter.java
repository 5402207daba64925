/*
 * Base for every converter here: subclasses supply copy, plus parse and format for both strings
 * and JSON fields. The generic methods cast an untyped Object to T, so callers holding an untyped
 * converter can still format or hash values.
 */
package com.taldevia.javascript.datatype.util.converter;

public abstract class DataTypeConverter<T>
{	    
	/**
	 * Left null by the no-argument constructor, which the array and collection converters use, so
	 * getType returns null for them.
	 */
	private final Class<? extends T> type;
	
	protected DataTypeConverter() 
	{
	    type = null;
    }
	
	protected DataTypeConverter(Class<? extends T> aType) 
	{
	    type = aType;
    }
	
	public Class<? extends T> getType()
	{
		return type;
	}
	
	public abstract T copy(T aValue) throws Exception;
	
	@SuppressWarnings("unchecked")
    public String genericFormatAsString(Object aValue) throws Exception
    {
	    return formatAsString((T)aValue);
    }
	
	@SuppressWarnings("unchecked")
    public void genericFormatAsJSON(def.js.Object json, String aKey, Object aValue) throws Exception
    {
	    formatAsJSON(json, aKey, (T)aValue);
    }
	
	public abstract T parseFromString(String aValue) throws Exception;
	
	public abstract T parseFromJSON(def.js.Object json, String aKey) throws Exception;
	
	public abstract String formatAsString(T aValue) throws Exception;
	
	public abstract void formatAsJSON(def.js.Object json, String aKey, T aValue) throws Exception;
	
	public int genericHashCode(Object aValue) throws Exception 
	{
		return hashCode((T) aValue);
	}
	
	public int hashCode(T aValue) throws Exception 
	{
		// Throws NullPointerException when the value is null.
		return aValue.hashCode();
	}
}
