/*
 * Singleton array checker for Integer elements that hands the IntegerArrayConverter instance to
 * DataTypeArrayChecker, so compare orders arrays by their converter strings.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.util.converter.IntegerArrayConverter;

public class IntegerArrayChecker extends DataTypeArrayChecker<Integer> {
  private static IntegerArrayChecker CHECKER = null;

  public static IntegerArrayChecker getInstance() {
    if (CHECKER == null) {
      CHECKER = new IntegerArrayChecker();
    }
    return CHECKER;
  }

  public IntegerArrayChecker() {
    super(IntegerArrayConverter.getInstance());
  }
}
