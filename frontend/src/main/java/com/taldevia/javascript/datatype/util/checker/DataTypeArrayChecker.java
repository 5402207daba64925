/*
 * Base checker for arrays of T, in which empty or null arrays count as null. Equality goes through
 * Util.equals, and ordering compares the strings the supplied DataTypeArrayConverter produces for
 * each array. The strict upper and lower tests and the substring test throw
 * UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.util.converter.DataTypeArrayConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public abstract class DataTypeArrayChecker<T> extends DataTypeChecker<T[]> {
  private final DataTypeArrayConverter<T> converter;

  /**
   * Uses the superclass constructor that takes no type, so getType returns null for array checkers
   * built this way.
   */
  public DataTypeArrayChecker(final DataTypeArrayConverter<T> aConverter) {
    this.converter = aConverter;
  }

  @Override
  public boolean isNull(final T[] aValue) {
    return Util.isEmptyOrNull(aValue);
  }

  @Override
  public boolean isEquals(final T[] aValue1, final T[] aValue2) throws Exception {
    return Util.equals(aValue1, aValue2);
  }

  @Override
  public int compare(final T[] aValue1, final T[] aValue2) throws Exception {
    // The converter fixed at construction formats both sides, so a subclass chooses the string
    // form through the converter it passes in.
    return CompareUtil.compare(this.converter.formatAsString(aValue1), this.converter.formatAsString(aValue2));
  }

  @Override
  public boolean isLower(final T[] aValue, final T[] aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isUpper(final T[] aValue, final T[] aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean contains(final T[] aValue, final String aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }
}
