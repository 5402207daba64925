/*
 * Base checker for collections of T: an empty or null collection counts as null, and ordering
 * compares the strings the supplied converter makes from each collection. isEquals throws
 * UnsupportedOperationException, so isNotEquals and the inclusive bound checks throw too;
 * contains, isUpper and isLower are left to subclasses.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.util.converter.DataTypeCollectionConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

import java.util.Collection;

public abstract class DataTypeCollectionChecker<T> extends DataTypeChecker<Collection<T>> {
  private final DataTypeCollectionConverter<T> converter;

  /**
   * Uses the superclass constructor that takes no type, so getType returns null.
   */
  public DataTypeCollectionChecker(final DataTypeCollectionConverter<T> aConverter) {
    this.converter = aConverter;
  }

  @Override
  public boolean isNull(final Collection<T> aValue) {
    return Util.isCollectionEmptyOrNull(aValue);
  }

  @Override
  public boolean isEquals(final Collection<T> aValue1, final Collection<T> aValue2) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public int compare(final Collection<T> aValue1, final Collection<T> aValue2) throws Exception {
    return CompareUtil.compare(this.converter.formatAsString(aValue1), this.converter.formatAsString(aValue2));
  }
}
