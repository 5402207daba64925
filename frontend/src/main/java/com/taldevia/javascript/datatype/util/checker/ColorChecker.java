/*
 * Singleton EnumChecker fixed to the Color class; every check comes from EnumChecker, such as
 * identity equality and compare on the converter strings.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.color.Color;

public class ColorChecker extends EnumChecker {
  private static ColorChecker CHECKER = null;

  public static ColorChecker getInstance() {
    if (CHECKER == null) {
      CHECKER = new ColorChecker();
    }
    return CHECKER;
  }

  private ColorChecker() {
    super(Color.class);
  }
}
