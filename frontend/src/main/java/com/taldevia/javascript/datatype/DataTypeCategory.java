/*
 * Defines five category constants that group data types, plus helpers that build and filter def.js
 * Array values of them. The filter compares categories by identity.
 */
package com.taldevia.javascript.datatype;

import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

import def.js.Array;

public class DataTypeCategory extends JSEnum {
	public final static DataTypeCategory STRING = new DataTypeCategory("STRING");
	public final static DataTypeCategory FILEDATA = new DataTypeCategory("FILEDATA");
	public final static DataTypeCategory DATE = new DataTypeCategory("DATE");
	public final static DataTypeCategory NUMBER = new DataTypeCategory("NUMBER");
	public final static DataTypeCategory BOOLEAN = new DataTypeCategory("BOOLEAN");
	
	private DataTypeCategory(String aName) {
		super(aName);
	}
	
	/**
	 * Returns null, not an empty Array, for a null input or one Util.isEmptyOrNull accepts.
	 * Otherwise it copies the elements in order.
	 */
	public static Array<DataTypeCategory> createArray(DataTypeCategory[] aValues) {
		if (aValues==null || Util.isEmptyOrNull(aValues)) {
			return null;
		}
		Array<DataTypeCategory> anArray = new Array<>();
		for(DataTypeCategory aValue:aValues) {
			anArray.push(aValue);
		}
		return anArray;
	}

	/**
	 * Builds a new Array without any element identical to aParameter. A null parameter, or an
	 * input Util.isEmptyOrNull accepts, is returned unchanged.
	 */
	public static final Array<DataTypeCategory> except(DataTypeCategory aParameter,Array<DataTypeCategory> aValues) {
		if (aParameter==null || Util.isEmptyOrNull(aValues)) {
			return aValues;
		}
		Array<DataTypeCategory> aNewValues = new Array<DataTypeCategory>();
		for (int i=0;i<aValues.length;i++) {
			DataTypeCategory aValue = aValues.$get(i);
			if (aParameter != aValue) {
				aNewValues.push(aValue);
			}
		}
		return aNewValues;
	}
}
