/*
 * Reads typed values back out of a JavaScript object by key, mirroring DataTypeToJSONUtil.
 * Boolean, number and string getters cast the raw property. Richer types read text through
 * getString, return null when it is empty or absent, and otherwise pass it to a
 * StringToDataTypeUtil parser. FileData comes from a nested object. The boolean and enum overloads
 * that take a default fall back to it when the plain read yields null.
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
import com.taldevia.javascript.datatype.util.string.StringToDataTypeUtil;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

import def.js.Date;

/**
 * Reads data type values from properties of JSON objects;
 * a missing property gives null
 *
 */
public class JSONToDataTypeUtil
{  public static Boolean getBoolean(def.js.Object json, String aKey)
   {  Boolean aValue = null;
        
      // hasOwnProperty ignores inherited properties, so a key found only on the prototype counts
      // as absent and gives null.
      if (json.hasOwnProperty(aKey) == true)
      {  
    	 Object anObject = (Object)json.$get(aKey);
    	
         // A key that is present but holds null also gives null here.
         aValue = (Boolean)anObject;    
      }

	  return aValue;
   }
   
   public static boolean getBooleanPrimitive(def.js.Object json, String aKey, boolean aDefaultValue)
   {  Boolean aValue = getBoolean(json, aKey);
      
      // Falls back to aDefaultValue both when the key is absent and when it holds null.
      if (aValue != null)
      {
         return(aValue.booleanValue());
      }
      else
      {
         return(aDefaultValue);
      }   
   }
   
   public static Integer getInteger(def.js.Object json, String aKey)
   {  Integer aValue = null;
        
      if (json.hasOwnProperty(aKey) == true)
      {  
    	 Object anObject = (Object)json.$get(aKey);            

         aValue = (Integer)anObject;
      }

	  return aValue;
   }

   public static Double getDouble(def.js.Object json, String aKey)
   {  Double aValue = null;
        
      if (json.hasOwnProperty(aKey) == true)
      {  
    	  Object anObject = (Object)json.$get(aKey);            

          aValue = (Double)anObject;
      }

	  return aValue;
   }

   public static Long getLong(def.js.Object json, String aKey)
   {  Long aValue = null;
        
      if (json.hasOwnProperty(aKey) == true)
      {  
    	  Object anObject = (Object)json.$get(aKey);            

          aValue = (Long)anObject;
      }

	  return aValue;
   }
   
   public static String getString(def.js.Object json, String aKey)
   {  String aValue = null;
        
      if (json.hasOwnProperty(aKey) == true)
      {  
		 Object anObject = (Object)json.$get(aKey);            

         // Most getters below build on this one, so its absent-means-null rule carries through to
         // them.
         aValue = (String)anObject;
      }

	  return aValue;
   }
      
   public static def.js.Object getObject(def.js.Object json, String aKey)
   {  def.js.Object aValue = null;
        
      if (json.hasOwnProperty(aKey) == true)
      {  
		 Object anObject = (Object)json.$get(aKey);            

         // getFileData uses this to reach the nested object that setFileData writes.
         aValue = (def.js.Object)anObject;
      }

	  return aValue;
   }
   
   public static Date getDate(def.js.Object json, String aKey, String aPattern)
   {  Date aValue;
      
      String dateString = getString(json, aKey);
      
      // Empty or absent text returns null without calling the parser.
      if (Util.isEmptyOrNull(dateString) == false)
      {
    	 // A parse failure is caught here: its stack trace is printed and null is returned, so
    	 // callers get the same null for bad text as for a missing key.
    	 try 
    	 {
    		 aValue = StringToDataTypeUtil.parseDate(dateString, aPattern);
    	 }
    	 catch (Exception e)
    	 {
    		 e.printStackTrace();
    		 aValue = null;
    	 }
      }
      else
      {
         aValue = null;
      }
      
      return(aValue);
   }
   
   public static Email getEmail(def.js.Object json, String aKey)
   {  Email aValue;
      
      String aString = getString(json, aKey);
      
      if (Util.isEmptyOrNull(aString) == false)
      {
         // Only non-empty text reaches parseEmail; the same guard comes before every parser call
         // in the getters below.
         aValue = StringToDataTypeUtil.parseEmail(aString);         
      }
      else
      {
         aValue = null;
      }   
      
      return(aValue);
   }
   
   public static Color getColor(def.js.Object json, String aKey)
   {  Color aValue;
      
      String aString = getString(json, aKey);
      
      if (Util.isEmptyOrNull(aString) == false)
      {
         aValue = StringToDataTypeUtil.parseColor(aString);         
      }
      else
      {
         aValue = null;
      }   
      
      return(aValue);
   }
   
   public static Password getPassword(def.js.Object json, String aKey)
   {  Password aPassword;
      
      String aString = getString(json, aKey);
      
      if (Util.isEmptyOrNull(aString) == false)
      {
         aPassword = StringToDataTypeUtil.parsePassword(aString);         
      }
      else
      {
         aPassword = null;
      }   
      
      return(aPassword);
   }
   
   public static Text getText(def.js.Object json, String aKey)
   {  Text aText;
      
      String aString = getString(json, aKey);
      
      if (Util.isEmptyOrNull(aString) == false)
      {
         aText = StringToDataTypeUtil.parseText(aString);         
      }
      else
      {
         aText = null;
      }
      
      return(aText);
   }

   public static TextArea getTextArea(def.js.Object json, String aKey)
   {  TextArea aTextArea;
      
      String aString = getString(json, aKey);
      
      if (Util.isEmptyOrNull(aString) == false)
      {
    	  aTextArea = StringToDataTypeUtil.parseTextArea(aString);         
      }
      else
      {
         aTextArea = null;
      }   
      
      return(aTextArea);
   }
   
   public static Url getUrl(def.js.Object json, String aKey)
   {  Url aValue;
      
      String aString = getString(json, aKey);
      
      if (Util.isEmptyOrNull(aString) == false)
      {
         aValue = StringToDataTypeUtil.parseUrl(aString);         
      }
      else
      {
         aValue = null;
      }   
      
      return(aValue);
   }  
   
   public static ByteArray getByteArray(def.js.Object json, String aKey)
   {  ByteArray aValue;
      
      String aString = getString(json, aKey);
      
      if (Util.isEmptyOrNull(aString) == false)
      {
         // Turns the stored string back into a ByteArray with parseByteArray; getFileData reuses
         // this for the nested "data" property.
         aValue = StringToDataTypeUtil.parseByteArray(aString);         
      }
      else
      {
         aValue = null;
      }   
      
      return(aValue);
   }  
   
   public static FileData getFileData(def.js.Object json, String aKey) throws Exception
   {  FileData aValue;

      // Reads the nested object that setFileData writes; an absent key gives null and skips
      // construction.
      def.js.Object anObject = getObject(json, aKey);
      
      if (anObject != null)
      {
         String anExtension = getString(anObject, "extension");
         ByteArray aData = getByteArray(anObject, "data");
         
         // A missing extension or data property reaches the FileData constructor as null.
         // Exceptions from that constructor propagate, since this method declares throws
         // Exception.
         aValue = new FileData(anExtension, aData);
      }
      else
      {
         aValue = null;
      }   
      
      return(aValue);
   }  
   
   public static <T extends JSEnum> T getEnum(def.js.Object json, String aKey, Class<T> anEnumType)
   {  T aValue;
      
      String aString = getString(json, aKey);
      
      if (Util.isEmptyOrNull(aString) == false)
      {
          // The parsed value is cast to T, the type named by anEnumType.
          aValue = (T) StringToDataTypeUtil.parseEnum(aString, anEnumType);        
      }
      else
      {
         aValue = null;
      }   
      
      return(aValue);
   }   
     
   public static <T extends JSEnum> T getEnum(def.js.Object json, String aKey, Class<T> anEnumType, T aDefaultValue)
   {  T aValue = getEnum(json, aKey, anEnumType);
      
      if (aValue != null)
      {
         return(aValue);
      }
      else
      {
         return(aDefaultValue);
      }   
   }
}
