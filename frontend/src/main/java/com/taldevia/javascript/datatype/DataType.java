/*
 * Defines the fixed set of field data types as JSEnum constants, each pairing a category with a
 * converter and a checker for values of that type. TEXT, PASSWORD and TEXTAREA share the string
 * converter and checker, the three date types differ only in the pattern given to their
 * DateConverter, and BIGDECIMAL reuses the double converter and checker. ENUM has no category,
 * converter or checker, so its accessors return null. The query helpers compare either identity or
 * category, and except filters one type out of an array.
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

public class DataType extends JSEnum {
	//default
	public static final DataType ENUM = new DataType("ENUM",null,null,null);

	//string
	public static final DataType URL = new DataType("URL",DataTypeCategory.STRING,UrlConverter.getInstance(),UrlChecker.getInstance());
	public static final DataType TEXT = new DataType("TEXT",DataTypeCategory.STRING,StringConverter.getInstance(),StringChecker.getInstance());
	public static final DataType PASSWORD = new DataType("PASSWORD",DataTypeCategory.STRING,StringConverter.getInstance(),StringChecker.getInstance());
	public static final DataType COLOR = new DataType("COLOR",DataTypeCategory.STRING,ColorConverter.getInstance(),ColorChecker.getInstance());
	public static final DataType EMAIL = new DataType("EMAIL",DataTypeCategory.STRING,EmailConverter.getInstance(),EmailChecker.getInstance());
	public static final DataType TEXTAREA = new DataType("TEXTAREA",DataTypeCategory.STRING,StringConverter.getInstance(),StringChecker.getInstance());
	
	//boolean
	public static final DataType BOOLEAN = new DataType("BOOLEAN",DataTypeCategory.BOOLEAN,BooleanConverter.getInstance(),BooleanChecker.getInstance());
	
	//file data
	public static final DataType FILEDATA = new DataType("FILEDATA",DataTypeCategory.FILEDATA,FileDataConverter.getInstance(),FileDataChecker.getInstance());	
	
	//date
	public static final DataType TIME = new DataType("TIME",DataTypeCategory.DATE,new DateConverter("HH:mm"),DateChecker.getInstance());
	/**
	 * Date types share DateChecker; only the converter's pattern differs, so a TIMESTAMP is
	 * formatted as "yyyy-MM-dd HH:mm" while a DATE drops the time part.
	 */
	public static final DataType TIMESTAMP = new DataType("TIMESTAMP",DataTypeCategory.DATE,new DateConverter("yyyy-MM-dd HH:mm"),DateChecker.getInstance());
	public static final DataType DATE = new DataType("DATE",DataTypeCategory.DATE,new DateConverter("yyyy-MM-dd"),DateChecker.getInstance());
		
	//number
	public static final DataType INTEGER = new DataType("INTEGER",DataTypeCategory.NUMBER,IntegerConverter.getInstance(),IntegerChecker.getInstance());
	public static final DataType DOUBLE = new DataType("DOUBLE",DataTypeCategory.NUMBER,DoubleConverter.getInstance(),DoubleChecker.getInstance());
	public static final DataType LONG = new DataType("LONG",DataTypeCategory.NUMBER,LongConverter.getInstance(),LongChecker.getInstance());
	/**
	 * Converted and checked as a double, so BIGDECIMAL values get double precision in this layer.
	 */
	public static final DataType BIGDECIMAL = new DataType("BIGDECIMAL",DataTypeCategory.NUMBER,DoubleConverter.getInstance(),DoubleChecker.getInstance());
	
	
	
	/**
	 * Null only for ENUM, which therefore answers false to both isNumber and isText.
	 */
	private final DataTypeCategory category;
	/**
	 * Null only for ENUM; getType guards against that case.
	 */
	private final DataTypeConverter<?> converter;
	private final DataTypeChecker<?> checker;

	/**
	 * Private, so the constants declared above are the only instances, which is what lets the
	 * is... methods compare with ==.
	 */
	private DataType(String aName,DataTypeCategory aCategory,DataTypeConverter<?> aConverter,DataTypeChecker<?> aChecker) {
		super(aName);
		category = aCategory;
		converter = aConverter;
		checker = aChecker;
	}
	
	public Class<?> getType() {
		return converter == null ? null : converter.getType();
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

	
	
	// number
	
	public boolean isNumberInteger() {
		return this == DataType.INTEGER;
	}
	
	public boolean isNumberDouble() {
		// An identity check, so BIGDECIMAL gives false here even though it converts as a double;
		// isNumber covers it.
		return this == DataType.DOUBLE;
	}
	
	public boolean isNumberLong() {
		return this == DataType.LONG;
	}

	/**
	 * Category-based, so true for INTEGER, DOUBLE, LONG and BIGDECIMAL.
	 */
	public boolean isNumber() {
		return this.category == DataTypeCategory.NUMBER;
	}

	// filedata

	public boolean isFileData() {
		return this == DataType.FILEDATA;
	}

	public boolean isText() {
		// True for URL, TEXT, PASSWORD, COLOR, EMAIL and TEXTAREA.
		return this.category == DataTypeCategory.STRING;
	}

	/**
	 * Returns a new array keeping the original order without any element identical to aParameter,
	 * e.g. except(LONG, [INTEGER, LONG, DOUBLE]) gives [INTEGER, DOUBLE]. When aParameter is null,
	 * or Util reports the array as empty or null, the given array itself is returned without
	 * copying.
	 */
	public static final DataType [] except(DataType aParameter,DataType[] aValues) {
		
		if( aParameter == null ) {
			return aValues;
		}
		if( Util.isEmptyOrNull(aValues)) {
			return aValues;
		}
		
		List<DataType> aNewValues = new ArrayList<DataType>();
		
		for ( DataType aValue : aValues ) {
			
			// Compared by identity, so every occurrence of aParameter is dropped, not just the
			// first.
			if ( aParameter != aValue ) {
				aNewValues.add(aValue);
			}
		}
		
		return aNewValues.toArray(new DataType[aNewValues.size()]);
	}
}
