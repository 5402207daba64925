/*
 * Singleton checker for Double values that inherits its null test from NumberChecker. The bounds
 * use the primitive < and > operators, compare passes the unboxed doubles to CompareUtil, and
 * contains turns the number into text with DoubleConverter before running a StringChecker
 * substring check.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.util.converter.DoubleConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class DoubleChecker extends NumberChecker<Double> {
  private static DoubleChecker CHECKER = null;

  public static DoubleChecker getInstance() {
    if (CHECKER == null) {
      CHECKER = new DoubleChecker();
    }
    return CHECKER;
  }

  private DoubleChecker() {
    super(Double.class);
  }

  @Override
  public boolean isEquals(final Double aValue1, final Double aValue2) throws Exception {
    return Util.equals(aValue1, aValue2);
  }

  @Override
  public int compare(final Double aValue1, final Double aValue2) {
    return CompareUtil.compare(aValue1.doubleValue(), aValue2.doubleValue());
  }

  @Override
  public boolean isLower(final Double aValue, final Double aCheckValue) throws Exception {
    // Auto-unboxing makes a null argument throw NullPointerException, so null checks must run
    // first.
    return aValue < aCheckValue;
  }

  @Override
  public boolean isUpper(final Double aValue, final Double aCheckValue) throws Exception {
    return aValue > aCheckValue;
  }

  @Override
  public boolean contains(final Double aValue, final String aCheckValue) throws Exception {
    // Matching works on the formatted text, so the result depends on how DoubleConverter renders
    // the value and not on its numeric size.
    return StringChecker.getInstance().contains(DoubleConverter.getInstance().formatAsString(aValue), aCheckValue);
  }
}
