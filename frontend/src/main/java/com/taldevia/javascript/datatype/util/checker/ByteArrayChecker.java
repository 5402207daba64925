/*
 * Singleton checker for ByteArray values. A value counts as null when the reference is null or
 * when Util.isEmptyOrNull reports its data as empty or null. Ordering compares the strings that
 * ByteArrayConverter produces rather than the bytes, and the strict upper and lower tests and the
 * substring test throw UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.bytearray.ByteArray;
import com.taldevia.javascript.datatype.util.converter.ByteArrayConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class ByteArrayChecker extends DataTypeChecker<ByteArray> {
  private static ByteArrayChecker CHECKER = null;

  /**
   * Creates the instance on the first call; later calls return that same object.
   */
  public static ByteArrayChecker getInstance() {
    if (CHECKER == null) {
      CHECKER = new ByteArrayChecker();
    }
    return CHECKER;
  }

  private ByteArrayChecker() {
    super(ByteArray.class);
  }

  @Override
  public boolean isNull(final ByteArray aValue) {
    // The short-circuit keeps getData from being called on a null reference.
    return aValue == null || Util.isEmptyOrNull(aValue.getData());
  }

  @Override
  public boolean isEquals(final ByteArray aValue1, final ByteArray aValue2) throws Exception {
    return Util.equals(aValue1, aValue2);
  }

  @Override
  public int compare(final ByteArray aValue1, final ByteArray aValue2) throws Exception {
    // Each side is formatted on its own and only the resulting strings reach CompareUtil, so the
    // order is the order of the text form.
    return CompareUtil.compare(ByteArrayConverter.getInstance().formatAsString(aValue1), ByteArrayConverter.getInstance().formatAsString(aValue2));
  }

  @Override
  public boolean isLower(final ByteArray aValue, final ByteArray aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isUpper(final ByteArray aValue, final ByteArray aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean contains(final ByteArray aValue, final String aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }
}
