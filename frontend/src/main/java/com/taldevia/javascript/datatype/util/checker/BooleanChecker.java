/*
 * Singleton checker for Boolean values, with a null test by reference, equality through
 * Util.equals and ordering through CompareUtil.compare. The strict upper and lower tests and the
 * substring test throw UnsupportedOperationException, so for booleans only the null, equality and
 * compare checks return results.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class BooleanChecker extends DataTypeChecker<Boolean> {
  private static BooleanChecker CHECKER = null;

  /**
   * Creates the instance on the first call; later calls return that same object.
   */
  public static BooleanChecker getInstance() {
    if (CHECKER == null) {
      CHECKER = new BooleanChecker();
    }
    return CHECKER;
  }

  private BooleanChecker() {
    super(Boolean.class);
  }

  @Override
  public boolean isNull(final Boolean aValue) {
    return aValue == null;
  }

  @Override
  public boolean isEquals(final Boolean aValue1, final Boolean aValue2) throws Exception {
    return Util.equals(aValue1, aValue2);
  }

  @Override
  public int compare(final Boolean aValue1, final Boolean aValue2) {
    return CompareUtil.compare(aValue1, aValue2);
  }

  /**
   * Because this throws, the inherited isUpperOrEquals only returns without throwing when the two
   * values are equal.
   */
  @Override
  public boolean isUpper(final Boolean aValue, final Boolean aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isLower(final Boolean aValue, final Boolean aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean contains(final Boolean aValue, final String aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }
}
