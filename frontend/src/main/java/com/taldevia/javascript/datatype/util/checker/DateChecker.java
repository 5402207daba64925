/*
 * Singleton checker for JavaScript Date values: null means only a null reference, equality goes
 * through Util.equals and compare through CompareUtil.compare. The upper and lower tests compare
 * getTime millisecond values directly, and contains throws UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

import def.js.Date;

public class DateChecker extends DataTypeChecker<Date> {
  private static DateChecker CHECKER = null;

  public static DateChecker getInstance() {
    if (CHECKER == null) {
      CHECKER = new DateChecker();
    }
    return CHECKER;
  }

  private DateChecker() {
    super(Date.class);
  }

  @Override
  public boolean isNull(final Date aValue) {
    return aValue == null;
  }

  @Override
  public boolean isEquals(final Date aValue1, final Date aValue2) throws Exception {
    return Util.equals(aValue1, aValue2);
  }

  @Override
  public int compare(final Date aValue1, final Date aValue2) {
    return CompareUtil.compare(aValue1, aValue2);
  }

  @Override
  public boolean isLower(final Date aValue, final Date aCheckValue) throws Exception {
    // Example: a date at time 1000 checked against one at 2000 gives 1000 < 2000, so the result is
    // true. Both arguments must be non-null, because getTime is called on each.
    return aValue.getTime() < aCheckValue.getTime();
  }

  @Override
  public boolean isUpper(final Date aValue, final Date aCheckValue) throws Exception {
    return aValue.getTime() > aCheckValue.getTime();
  }

  @Override
  public boolean contains(final Date aValue, final String aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }
}
