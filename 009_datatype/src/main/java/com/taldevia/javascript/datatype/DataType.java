/*
 * Defines a fixed set of named data type constants, each pairing a DataTypeCategory with a
 * converter and a checker that callers reach through getters. The constants are built once when
 * the class loads, through the private constructor. The is-methods and except therefore test for a
 * specific type by identity (==). Several constants share the same converter and checker
 * singletons and differ only by name, while each date constant gets its own DateConverter with a
 * distinct pattern. ENUM carries no category, converter or checker, so its getters return null.
 */
package com.taldevia.javascript.datatype;

import com.taldevia.javascript.datatype.util.checker.BooleanChecker;
import com.taldevia.javascript.datatype.util.checker.ColorChecker;
import com.taldevia.javascript.datatype.util.checker.DataTypeChecker;
import com.taldevia.javascript.datatype.util.checker.DateChecker;
import com.taldevia.javascript.datatype.util.checker.DoubleChecker;
import com.taldevia.javascript.datatype.util.checker.EmailChecker;
import com.taldevia.javascript.datatype.util.checker.FileDataChecker;
import com.taldevia.javascript.datatype.util.checker.IntegerChecker;
import com.taldevia.javascript.datatype.util.checker.LongChecker;
import com.taldevia.javascript.datatype.util.checker.StringChecker;
import com.taldevia.javascript.datatype.util.checker.UrlChecker;
import com.taldevia.javascript.datatype.util.converter.BooleanConverter;
import com.taldevia.javascript.datatype.util.converter.ColorConverter;
import com.taldevia.javascript.datatype.util.converter.DataTypeConverter;
import com.taldevia.javascript.datatype.util.converter.DateConverter;
import com.taldevia.javascript.datatype.util.converter.DoubleConverter;
import com.taldevia.javascript.datatype.util.converter.EmailConverter;
import com.taldevia.javascript.datatype.util.converter.FileDataConverter;
import com.taldevia.javascript.datatype.util.converter.IntegerConverter;
import com.taldevia.javascript.datatype.util.converter.LongConverter;
import com.taldevia.javascript.datatype.util.converter.StringConverter;
import com.taldevia.javascript.datatype.util.converter.UrlConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant hands its name to JSEnum through super, and the static instances themselves serve
 * as the values compared throughout the class.
 */
public class DataType extends JSEnum {
	// ENUM
	
	public final static DataType ENUM = new DataType("ENUM",null,null,null);

	// STRING
	
	public final static DataType URL = new DataType("URL",DataTypeCategory.STRING,UrlConverter.getInstance(),UrlChecker.getInstance());
	public final static DataType TEXT = new DataType("TEXT",DataTypeCategory.STRING,StringConverter.getInstance(),StringChecker.getInstance());
	/**
	 * PASSWORD and TEXTAREA reuse TEXT's string converter and checker, so only their name and
	 * identity set them apart from TEXT.
	 */
	public final static DataType PASSWORD = new DataType("PASSWORD",DataTypeCategory.STRING,StringConverter.getInstance(),StringChecker.getInstance());
	public final static DataType COLOR = new DataType("COLOR",DataTypeCategory.STRING,ColorConverter.getInstance(),ColorChecker.getInstance());
	public final static DataType EMAIL = new DataType("EMAIL",DataTypeCategory.STRING,EmailConverter.getInstance(),EmailChecker.getInstance());
	public final static DataType TEXTAREA = new DataType("TEXTAREA",DataTypeCategory.STRING,StringConverter.getInstance(),StringChecker.getInstance());
	
	// BOOLEAN
	
	public final static DataType BOOLEAN = new DataType("BOOLEAN",DataTypeCategory.BOOLEAN,BooleanConverter.getInstance(),BooleanChecker.getInstance());

	// FILEDATA
	
	public final static DataType FILEDATA = new DataType("FILEDATA",DataTypeCategory.FILEDATA,FileDataConverter.getInstance(),FileDataChecker.getInstance());

	// DATE
	
	public final static DataType TIME = new DataType("TIME",DataTypeCategory.DATE,new DateConverter("HH:mm"),DateChecker.getInstance());
	/**
	 * Each date constant builds a separate DateConverter from its own pattern string: TIME keeps
	 * hours and minutes, DAY only the date, and CHRONO adds seconds and milliseconds. All four
	 * share one DateChecker.
	 */
	public final static DataType TIMESTAMP = new DataType("TIMESTAMP",DataTypeCategory.DATE,new DateConverter("yyyy-MM-dd HH:mm"),DateChecker.getInstance());
	public final static DataType DAY = new DataType("DAY",DataTypeCategory.DATE,new DateConverter("yyyy-MM-dd"),DateChecker.getInstance());
	public final static DataType CHRONO = new DataType("CHRONO",DataTypeCategory.DATE,new DateConverter("yyyy-MM-dd HH:mm:ss.SSS"),DateChecker.getInstance());

	// NUMBER
	
	public final static DataType INTEGER = new DataType("INTEGER",DataTypeCategory.NUMBER,IntegerConverter.getInstance(),IntegerChecker.getInstance());
	public final static DataType DOUBLE = new DataType("DOUBLE",DataTypeCategory.NUMBER,DoubleConverter.getInstance(),DoubleChecker.getInstance());
	public final static DataType LONG = new DataType("LONG",DataTypeCategory.NUMBER,LongConverter.getInstance(),LongChecker.getInstance());
	/**
	 * BIGDECIMAL shares DOUBLE's converter and checker, so both report the same type from getType
	 * and only identity tells them apart.
	 */
	public final static DataType BIGDECIMAL = new DataType("BIGDECIMAL",DataTypeCategory.NUMBER,DoubleConverter.getInstance(),DoubleChecker.getInstance());

	/**
	 * These three fields are null for ENUM and set for every other constant.
	 */
	private final DataTypeCategory category;
	private final DataTypeConverter<?> converter;
	private final DataTypeChecker<?> checker;
	
	/**
	 * Private, so the constants declared above are the only instances that can exist.
	 */
	private DataType(String aName,DataTypeCategory aCategory, DataTypeConverter<?> aConverter, DataTypeChecker<?> aChecker) {
		super(aName);
		
		this.category = aCategory;
		this.converter = aConverter;
		this.checker = aChecker;
	}

	/**
	 * Delegates to the converter and answers null for ENUM, which has none.
	 */
	public Class<?> getType() {
		return this.converter == null ? null : this.converter.getType();
	}

	public DataTypeCategory getCategory() {
		return category;
	}

	public DataTypeConverter<?> getConverter() {
		return converter;
	}

	public DataTypeChecker<?> getChecker() {
		return checker;
	}

	/**
	 * Identity test: it returns false for LONG and BIGDECIMAL even though both are numbers, so use
	 * isNumber for the whole NUMBER category.
	 */
	public boolean isNumberInteger() {
		return this == INTEGER;
	}

	public boolean isNumberDouble() {
		return this == DOUBLE;
	}
	
	public boolean isNumberLong() {
		return this == LONG;
	}

	public boolean isNumber() {
		return category == DataTypeCategory.NUMBER;
	}

	public boolean isFileData() {
		return this == FILEDATA;
	}

	/**
	 * True for URL, TEXT, PASSWORD, COLOR, EMAIL and TEXTAREA. False for ENUM, whose category is
	 * null.
	 */
	public boolean isText() {
		return category == DataTypeCategory.STRING;
	}

	/**
	 * Returns a new array without any occurrence of aParameter and keeps the order of the rest.
	 * For example, except(TEXT, {TEXT, URL, TEXT}) yields {URL}.
	 */
	public static final DataType[] except(DataType aParameter,DataType[] aValues) {
		// When aParameter is null or Util.isEmptyOrNull accepts the array, the very same array
		// comes back rather than a copy.
		if (aParameter==null || Util.isEmptyOrNull(aValues)) {
			return aValues;
		}
		List<DataType> aNewValues = new ArrayList<DataType>();
		for (DataType aValue : aValues) {
			if (aParameter != aValue) {
				aNewValues.add(aValue);
			}
		}
		// Sizing the target array to the list lets toArray fill it directly instead of allocating
		// another.
		return aNewValues.toArray(new DataType[aNewValues.size()]);
	}
}
