/*
 * Writes typed values into a JavaScript object under a given key. Numbers and booleans are stored
 * directly. Email, Color, Password, Text, TextArea, Url, enums, dates and byte arrays are first
 * turned into strings and then routed through setString, so its set-or-delete rule applies to them
 * too. FileData alone is written as a nested object.
 */
package com.taldevia.javascript.datatype.util.json;

import com.taldevia.javascript.datatype.bytearray.ByteArray;
import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.filedata.FileData;
import com.taldevia.javascript.datatype.password.Password;
import com.taldevia.javascript.datatype.text.Text;
import com.taldevia.javascript.datatype.textarea.TextArea;
import com.taldevia.javascript.datatype.url.Url;
import com.taldevia.javascript.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.javascript.util.date.DateUtil;

import def.js.Date;

/**
 * Sets data type values as properties of JSON objects;
 * a null value removes the property
 *
 */
public class DataTypeToJSONUtil
{  public static void setBoolean(def.js.Object json, String aKey, boolean aValue)
   {
       // The primitive overload can't receive null, so the key is always set.
       json.$set(aKey, aValue);
   }  
      
   public static void setBoolean(def.js.Object json, String aKey, Boolean aValue)
   {  if (aValue != null)
      {
    	  json.$set(aKey, aValue.booleanValue());
      }
      else
      {
    	  json.$delete(aKey);
      }
   }
     
   public static void setInt(def.js.Object json, String aKey, int aValue)
   {  
      // Autoboxes the value into setInteger; the boxed value is never null, so this always sets
      // the key.
      setInteger(json, aKey, aValue);   
   }
   
   public static void setInteger(def.js.Object json, String aKey, Integer aValue)
   {  if (aValue != null)
      {
    	  json.$set(aKey, aValue.intValue());
      }
      else
      {
    	  json.$delete(aKey);
      }
   }
     
   public static void setDouble(def.js.Object json, String aKey, double aValue)
   {
      // Boxes the value and reuses the nullable overload, so the set-or-delete logic lives in one
      // place.
      setDouble(json, aKey, Double.valueOf(aValue));
   }

   public static void setDouble(def.js.Object json, String aKey, Double aValue)
   {  if (aValue != null)
      { 
    	 json.$set(aKey, aValue.doubleValue());
      }
      else
      {
         json.$delete(aKey);
      }
   } 

   public static void setLong(def.js.Object json, String aKey, long aValue)
   {
      // Same boxing approach as setDouble, delegating to the Long overload.
      setLong(json, aKey, Long.valueOf(aValue));  
   }
   
   public static void setLong(def.js.Object json, String aKey, Long aValue)
   {  
	  if (aValue != null)
      { 
    	 json.$set(aKey, aValue.longValue());
      }
      else
      {
         json.$delete(aKey);
      }
   }

   public static void setString(def.js.Object json, String aKey, String aValue)
   {  if (aValue != null)
      { 
    	 json.$set(aKey, aValue);
      }
      else
      {
         json.$delete(aKey);
      }
   }

   public static void setDate(def.js.Object json, String aKey, Date aValue, String aPattern) throws Exception
   {  if (aValue != null)
      { 
    	 // The formatted text goes through setString, so if DateUtil.formatDate returns null the
    	 // key is deleted, not stored as null.
    	 setString(json, aKey, DateUtil.formatDate(aValue, aPattern));
      }
      else
      {
         json.$delete(aKey);
      }
   }
    
   public static void setEmail(def.js.Object json, String aKey, Email aValue)
   {  if (aValue != null)
      { 
    	 // The toString output goes through setString, so a null result also deletes the key.
    	 setString(json, aKey, aValue.toString());
      }
      else
      {
         json.$delete(aKey);
      }
   }

   public static void setColor(def.js.Object json, String aKey, Color aValue)
   {  if (aValue != null)
      { 
    	 setString(json, aKey, aValue.toString());
      }
      else
      {
         json.$delete(aKey);
      }
   }
   
   public static void setPassword(def.js.Object json, String aKey, Password aValue)
   {  if (aValue != null)
      { 
    	 setString(json, aKey, aValue.toString());
      }
      else
      {
         json.$delete(aKey);
      }
   }

   public static void setText(def.js.Object json, String aKey, Text aValue)
   {  if (aValue != null)
      { 
    	 setString(json, aKey, aValue.toString());
      }
      else
      {
         json.$delete(aKey);
      }
   }
      
   public static void setTextArea(def.js.Object json, String aKey, TextArea aValue)
   {  if (aValue != null)
      { 
    	 setString(json, aKey, aValue.toString());
      }
      else
      {
         json.$delete(aKey);
      }
   }
   
   public static void setUrl(def.js.Object json, String aKey, Url aValue)
   {  if (aValue != null)
      { 
    	 setString(json, aKey, aValue.toString());
      }
      else
      {
         json.$delete(aKey);
      }
   }
   
   public static void setByteArray(def.js.Object json, String aKey, ByteArray aValue)
   {  if (aValue != null)
      { 
    	 // Byte data is stored as the text from DataTypeToStringUtil.formatByteArray; on the
    	 // reading side, getByteArray hands that string to parseByteArray.
    	 setString(json, aKey, DataTypeToStringUtil.formatByteArray(aValue));
      }
      else
      {
         json.$delete(aKey);
      }
   }
   
   public static void setFileData(def.js.Object json, String aKey, FileData aValue)
   {  if (aValue != null)
      { 
		 // A fresh nested object holds the two parts, so a null extension or null data just leaves
		 // that property out of it.
		 def.js.Object anObject = new def.js.Object();

		 setString(anObject, "extension", aValue.getExtension());
		 setByteArray(anObject, "data", aValue.getData());
		 
		 // The nested object is stored even when both parts were absent, so the key is then
		 // present as an empty object.
		 json.$set(aKey, anObject);
      }
      else
      {
         json.$delete(aKey);
      }
   }

   public static void setEnum(def.js.Object json, String aKey, Object aValue)
   {  if (aValue != null)
      { 
    	 // Accepts any Object and stores its toString text; JSONToDataTypeUtil.getEnum reads this
    	 // string back with parseEnum.
    	 setString(json, aKey, aValue.toString());
      }
      else
      {
         json.$delete(aKey);
      }
   }
}
