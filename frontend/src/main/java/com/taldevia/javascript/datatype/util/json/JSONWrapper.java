package com.taldevia.javascript.datatype.util.json;

import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.password.Password;
import com.taldevia.javascript.datatype.text.Text;
import com.taldevia.javascript.datatype.textarea.TextArea;
import com.taldevia.javascript.datatype.url.Url;
import com.taldevia.javascript.datatype.util.converter.BooleanConverter;
import com.taldevia.javascript.datatype.util.converter.ColorConverter;
import com.taldevia.javascript.datatype.util.converter.DateConverter;
import com.taldevia.javascript.datatype.util.converter.DoubleConverter;
import com.taldevia.javascript.datatype.util.converter.EmailConverter;
import com.taldevia.javascript.datatype.util.converter.EnumConverter;
import com.taldevia.javascript.datatype.util.converter.IntegerConverter;
import com.taldevia.javascript.datatype.util.converter.LongConverter;
import com.taldevia.javascript.datatype.util.converter.PasswordConverter;
import com.taldevia.javascript.datatype.util.converter.TextAreaConverter;
import com.taldevia.javascript.datatype.util.converter.TextConverter;
import com.taldevia.javascript.datatype.util.converter.UrlConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

import def.js.Array;
import def.js.Date;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A wrapper class for JSON data that provides helper methods to read and write the different data types.
 */
public class JSONWrapper {
	/**
	 * The wrapped JSON object.
	 */
	private final def.js.Object json;

	/**
	 * Default constructor. Creates a new JSONWrapper encapsulating an empty JSON object.
	 */
	protected JSONWrapper() {
		// Starts empty, so every getter returns null, or its given default, until a setter stores
		// the key.
		this.json = new def.js.Object();
	}

	/**
	 * Constructor that creates a new JSONWrapper encapsulating the JSON created with the given string (serialized JSON).
	 * 
	 * @param aJSON The serialized JSON object.
	 */
	protected JSONWrapper(String aJSON) {
		this.json = (def.js.Object) def.js.JSON.parse(aJSON);
	}

	/**
	 * Constructor that creates a new JSONWrapper encapsulating the given JSON.
	 * 
	 * @param aJSON The JSON to encapsulate.
	 */
	protected JSONWrapper(def.js.Object aJSON) {
		// The object is kept as given, not copied. Setters on this wrapper change it for every
		// other holder of the same reference, and the reverse.
		this.json = aJSON;
	}

	/**
	 * Returns the JSON that was wrapped into this JSONWrapper.
	 * 
	 * @return The wrapped JSON.
	 */
	public def.js.Object getJson() {
		// Returns the live object, not a copy, so changes made through it show up in later reads
		// from this wrapper.
		return this.json;
	}

	/**
	 * Returns a serialized JSON representation of this JSONWrapper.
	 * 
	 * @return The serialized JSON.
	 */
	@Override
	public String toString() {
		return def.js.JSON.stringify(this.json);
	}

	/**
	 * Returns the Integer list value for the given key, or null if no such value was found.
	 * 
	 * @param aKey The key.
	 * @return The Integer list for the given key, or null if no such value was found.
	 * @throws Exception
	 */
	public List<Integer> getIntegerList(String aKey) throws Exception {
		List<Integer> aValue = null;

		// Only own properties count. A key inherited through the prototype chain is treated as
		// absent and gives null.
		if (json.hasOwnProperty(aKey)) {
			// The stored value must be an array. Its type is not checked before the cast and the
			// length read.
			Array<Integer> anArray = (Array) json.$get(aKey);
			Integer[] aValues = new Integer[anArray.length];
			Integer x;
			for (int i = 0; i <= anArray.length - 1; i++) {
				x = anArray.$get(i);
				aValues[i] = x;
			}
			// Arrays.asList gives a fixed-size list backed by aValues: set works, but add and
			// remove throw UnsupportedOperationException. An empty JSON array gives an empty list,
			// not null.
			aValue = Arrays.asList(aValues);
		}

		return aValue;
	}

	/**
	 * Returns the Integer array value for the given key, or null if no such array was found.
	 * 
	 * @param aKey The key.
	 * @return The Integer array for the given key, or null if no such array was found.
	 * @throws Exception
	 */
	public Integer[] getIntegerArray(String aKey) throws Exception {
		Integer[] aValue = null;

		// A missing key gives null and an empty stored array gives a zero-length array.
		// setIntegerArray never stores an empty array: it removes the key instead.
		if (json.hasOwnProperty(aKey)) {
			Array<Integer> anArray = (Array) json.$get(aKey);
			aValue = new Integer[anArray.length];
			Integer x;
			for (int i = 0; i <= anArray.length - 1; i++) {
				x = anArray.$get(i);
				aValue[i] = x;
			}
		}

		return aValue;
	}

	/**
	 * Returns the String array value for the given key, or null if no such array was found.
	 * 
	 * @param aKey The key.
	 * @return The String array for the given key, or null if no such array was found.
	 */
	public String[] getStringArray(String aKey) {
		String[] aValue = null;

		if (json.hasOwnProperty(aKey)) {
			// Unlike setIntegerArray, setStringArray stores an empty array. Reading back after
			// writing an empty array therefore gives a zero-length array, not null.
			Array<String> anArray = (Array) json.$get(aKey);
			aValue = new String[anArray.length];
			String x;
			for (int i = 0; i <= anArray.length - 1; i++) {
				x = anArray.$get(i);
				aValue[i] = x;
			}
		}

		return aValue;
	}

	/**
	 * Returns a JSONWrapper array for the given array. Every JSON in the given array is wrapped into a JSONWrapper.
	 * 
	 * @param anArray The array.
	 * @return A JSONWrapper array for the given array
	 */
	public static JSONWrapper[] getWrapperArray(Array<? extends def.js.Object> anArray) {
		// anArray must not be null. Each wrapper shares its element object, so changes through a
		// wrapper reach the element in anArray.
		JSONWrapper[] aValues = new JSONWrapper[anArray.length];
		def.js.Object x;
		for (int i = 0; i <= anArray.length - 1; i++) {
			x = anArray.$get(i);
			aValues[i] = new JSONWrapper(x);
		}

		return aValues;
	}

	/**
	 * Returns a JSONWrapper array for the given key. Each JSON in the array is wrapped into a JSONWrapper.
	 * 
	 * @param aKey The key.
	 * @return A JSONWrapper array for the given array
	 */
	public JSONWrapper[] getWrapperArray(String aKey) {
		JSONWrapper[] aValue = null;

		if (json.hasOwnProperty(aKey)) {
			// Each element is wrapped as in the static overload, not copied.
			Array<? extends def.js.Object> anArray = (Array) json.$get(aKey);
			aValue = new JSONWrapper[anArray.length];
			def.js.Object x;
			for (int i = 0; i <= anArray.length - 1; i++) {
				x = (def.js.Object) anArray.$get(i);
				aValue[i] = new JSONWrapper(x);
			}
		}

		return aValue;
	}

	/**
	 * Reads the Object value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Object.
	 */
	public def.js.Object getObject(String aKey) {
		def.js.Object aValue = null;

		if (json.hasOwnProperty(aKey)) {
			// Returns the nested object itself, so changes to it are visible in this wrapper's
			// JSON.
			aValue = (def.js.Object) json.$get(aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Date value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aPattern The pattern that defines how to parse the String into a Date.
	 * @return The Date value for the given key, or null if no such value was found or the Date could not be parsed.
	 * @throws Exception
	 * 
	 * @see Date
	 * @see DateUtil#parseDate(String, String)
	 */
	public Date getDate(String aKey, String aPattern) throws Exception {
		Date aValue = null;

		if (json.hasOwnProperty(aKey)) {
			// A converter is built on each call to carry aPattern. Use the same pattern as in
			// setDate so the stored text reads back.
			aValue = new DateConverter(aPattern).parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Boolean value for the given key, returns the given default if no value was found.
	 * 
	 * @param aKey The key.
	 * @param aDefaultValue The default value.
	 * @return The Boolean value for the given key, or the default value if no such value was found.
	 */
	public boolean getBooleanPrimitive(String aKey, boolean aDefaultValue) {
		boolean aValue = aDefaultValue;

		// The default is used only when getBoolean yields null: either the key is missing or the
		// converter gives null for the stored value.
		Boolean aPrimitiveValue = getBoolean(aKey);
		if (aPrimitiveValue != null) {
			aValue = aPrimitiveValue;
		}

		return aValue;
	}

	/**
	 * Reads the Boolean value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Boolean value for the given key, or null if no such value was found.
	 */
	public Boolean getBoolean(String aKey) {
		Boolean aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = BooleanConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the TextArea value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The TextArea value for the given key, or null if no such value was found.
	 * @see TextArea
	 */
	public TextArea getTextArea(String aKey) {
		TextArea aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = TextAreaConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Password value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Password value for the given key, or null if no such value was found.
	 * @see Password
	 */
	public Password getPassword(String aKey) {
		Password aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = PasswordConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Url value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Url value for the given key, or null if no such value was found.
	 * @see Url
	 */
	public Url getUrl(String aKey) {
		Url aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = UrlConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Color value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Color value for the given key, or null if no such value was found.
	 * @see Color
	 */
	public Color getColor(String aKey) {
		Color aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = (Color) ColorConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Email value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Email value for the given key, or null if no such value was found.
	 * @see Email
	 */
	public Email getEmail(String aKey) {
		Email aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = EmailConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the String value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The String value for the given key, or null if no such value was found.
	 */
	public String getString(String aKey) {
		String aValue = null;

		if (json.hasOwnProperty(aKey)) {
			// The raw value is cast, not converted, so the stored value has to be a string.
			aValue = (String) json.$get(aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Text value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Text value for the given key, or null if no such value was found.
	 * @see Text
	 */
	public Text getText(String aKey) {
		Text aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = TextConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Integer value for the given key, returns the given default if no value was found.
	 * 
	 * @param aKey The key.
	 * @param aDefaultValue The default value.
	 * @return The Integer value for the given key, or the default value if no such value was found.
	 */
	public int getIntegerPrimitive(String aKey, int aDefaultValue) {
		int aValue = aDefaultValue;

		// Same rule as getBooleanPrimitive: the default applies only when getInteger gives null.
		Integer aPrimitiveValue = getInteger(aKey);
		if (aPrimitiveValue != null) {
			aValue = aPrimitiveValue;
		}

		return aValue;
	}

	/**
	 * Reads the Integer value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Integer value for the given key, or null if no such value was found.
	 */
	public Integer getInteger(String aKey) {
		Integer aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = IntegerConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Double value for the given key, returns the given default if no value was found.
	 * 
	 * @param aKey The key.
	 * @param aDefaultValue The default value.
	 * @return The Double value for the given key, or the default value if no such value was found.
	 */
	public double getDoublePrimitive(String aKey, double aDefaultValue) {
		double aValue = aDefaultValue;

		// The default applies only when getDouble gives null.
		Double aPrimitiveValue = getDouble(aKey);
		if (aPrimitiveValue != null) {
			aValue = aPrimitiveValue;
		}

		return aValue;
	}

	/**
	 * Reads the Double value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Double value for the given key, or null if no such value was found.
	 */
	public Double getDouble(String aKey) {
		Double aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = DoubleConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the Long value for the given key, returns the given default if no value was found.
	 * 
	 * @param aKey The key.
	 * @param aDefaultValue The default value.
	 * @return The Long value for the given key, or the default value if no such value was found.
	 */
	public long getLongPrimitive(String aKey, long aDefaultValue) {
		long aValue = aDefaultValue;

		// The default applies only when getLong gives null.
		Long aPrimitiveValue = getLong(aKey);
		if (aPrimitiveValue != null) {
			aValue = aPrimitiveValue;
		}

		return aValue;
	}

	/**
	 * Reads the Long value for the given key.
	 * 
	 * @param aKey The key.
	 * @return The Long value for the given key, or null if no such value was found.
	 */
	public Long getLong(String aKey) {
		Long aValue = null;

		if (json.hasOwnProperty(aKey)) {
			aValue = LongConverter.getInstance().parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * Reads the JSEnum value for the given key.
	 * 
	 * @param aKey The key.
	 * @param anEnumType The enum type.
	 * @return The JSEnum value for the given key, or null if no such value was found.
	 * @throws Exception
	 * 
	 * @see JSEnum
	 */
	public <T extends JSEnum> T getEnum(String aKey, Class<T> anEnumType) throws Exception {
		T aValue = null;

		if (json.hasOwnProperty(aKey)) {
			// A new converter is built on each call for anEnumType.
			aValue = (T) new EnumConverter(anEnumType).parseFromJSON(json, aKey);
		}

		return aValue;
	}

	/**
	 * aValue must not be null. An empty array is stored as an empty JSON array, unlike
	 * setIntegerArray, which removes the key.
	 */
	public void setStringArray(String aKey, String[] aValue) {
		Array<String> anArray = new Array<String>();
		for (int i = 0; i < aValue.length; i++) {
			anArray.$set(i, aValue[i]);
		}
		json.$set(aKey, anArray);
	}

	/**
	 * A null or empty collection removes the key, so getIntegerArray and getIntegerList then
	 * return null, not an empty result.
	 */
	public void setIntegerArray(String aKey, Collection<Integer> aValue) throws Exception {
		if (!Util.isCollectionEmptyOrNull(aValue)) {
			this.setIntegerArray(aKey, aValue.toArray(new Integer[aValue.size()]));
		} else {
			json.$delete(aKey);
		}
	}

	public void setIntegerArray(String aKey, Integer[] aValue) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			Array<Integer> anArray = new Array<Integer>();
			for (int i = 0; i < aValue.length; i++) {
				// Elements must not be null: intValue() on a null entry throws
				// NullPointerException before anything is stored, leaving the key unchanged.
				anArray.$set(i, aValue[i].intValue());
			}
			json.$set(aKey, anArray);
		} else {
			json.$delete(aKey);
		}
	}

	public void setIntegerPrimitiveArray(String aKey, int[] aValue) throws Exception {
		// Unlike the Integer[] overload, an empty array is stored instead of removing the key.
		// aValue must not be null.
		Array<Integer> anArray = new Array<Integer>();
		for (int i = 0; i < aValue.length; i++) {
			anArray.$set(i, aValue[i]);
		}
		json.$set(aKey, anArray);
	}

	public void setObject(String aKey) {
		// Replaces any value under aKey with a new empty object. Read it back with getObject to
		// fill it.
		json.$set(aKey, new def.js.Object());
	}

	/**
	 * Sets the String value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setString(String aKey, String aValue) {
		// Stored as is, with no converter. A null value keeps the key present, so hasOwnProperty
		// stays true while getString returns null.
		json.$set(aKey, aValue);
	}

	/**
	 * Sets the Date value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 * @param aPattern The pattern that defines how to format the Date into a String.
	 * @throws Exception
	 * 
	 * @see Date
	 * @see DateUtil#formatDate(Date, String)
	 */
	public void setDate(String aKey, Date aValue, String aPattern) throws Exception {
		// aPattern should match the one later passed to getDate so the value reads back.
		new DateConverter(aPattern).formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Boolean value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setBooleanPrimitive(String aKey, boolean aValue) {
		BooleanConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Boolean value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setBoolean(String aKey, Boolean aValue) {
		BooleanConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the TextArea value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 * @see TextArea
	 */
	public void setTextArea(String aKey, TextArea aValue) {
		TextAreaConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Text value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 * @see Text
	 */
	public void setText(String aKey, Text aValue) {
		TextConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Password value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 * @see Password
	 */
	public void setPassword(String aKey, Password aValue) {
		PasswordConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Url value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 * @see Url
	 */
	public void setUrl(String aKey, Url aValue) {
		UrlConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Color value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 * @see Color
	 */
	public void setColor(String aKey, Color aValue) {
		ColorConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Email value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 * @see Email
	 */
	public void setEmail(String aKey, Email aValue) {
		EmailConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Integer value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setIntegerPrimitive(String aKey, int aValue) {
		// Boxed and passed to setInteger, so both overloads go through the same converter.
		setInteger(aKey, aValue);
	}

	/**
	 * Sets the Integer value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setInteger(String aKey, Integer aValue) {
		IntegerConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Double value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setDoublePrimitive(String aKey, double aValue) {
		// Boxed and passed to setDouble, so both overloads share one conversion.
		setDouble(aKey, aValue);
	}

	/**
	 * Sets the Double value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setDouble(String aKey, Double aValue) {
		DoubleConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the Long value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setLongPrimitive(String aKey, long aValue) {
		// Boxed and passed to setLong, so both overloads share one conversion.
		setLong(aKey, aValue);
	}

	/**
	 * Sets the Long value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 */
	public void setLong(String aKey, Long aValue) {
		LongConverter.getInstance().formatAsJSON(json, aKey, aValue);
	}

	/**
	 * Sets the enum value for the given key.
	 * 
	 * @param aKey The key.
	 * @param aValue The value.
	 * @throws Exception
	 * 
	 * @see JSEnum
	 */
	public void setEnum(String aKey, JSEnum aValue, Class<? extends JSEnum> anEnumType) throws Exception {
		// anEnumType is given to the converter separately from aValue. A new converter is made on
		// each call.
		new EnumConverter(anEnumType).formatAsJSON(json, aKey, aValue);

	}

}
