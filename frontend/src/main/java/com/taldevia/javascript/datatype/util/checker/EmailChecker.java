/*
 * Singleton checker for Email values, in which a null reference or a getValue that is empty or
 * null counts as null. Equality uses Util.equals, while compare and contains both work on the
 * string from EmailConverter, with contains going through StringChecker. The strict upper and
 * lower tests throw UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.util.converter.EmailConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class EmailChecker extends DataTypeChecker<Email> {
  private static EmailChecker CHECKER = null;

  public static EmailChecker getInstance() {
    if (CHECKER == null) {
      CHECKER = new EmailChecker();
    }
    return CHECKER;
  }

  private EmailChecker() {
    super(Email.class);
  }

  @Override
  public boolean isNull(final Email aValue) {
    // The short-circuit keeps getValue from running on a null reference.
    return aValue == null || Util.isEmptyOrNull(aValue.getValue());
  }

  @Override
  public boolean isEquals(final Email aValue1, final Email aValue2) throws Exception {
    return Util.equals(aValue1, aValue2);
  }

  @Override
  public int compare(final Email aValue1, final Email aValue2) throws Exception {
    // Both sides are formatted with the same singleton converter, so the ordering follows their
    // text form.
    return CompareUtil.compare(EmailConverter.getInstance().formatAsString(aValue1), EmailConverter.getInstance().formatAsString(aValue2));
  }

  @Override
  public boolean isLower(final Email aValue, final Email aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isUpper(final Email aValue, final Email aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean contains(final Email aValue, final String aCheckValue) throws Exception {
    return StringChecker.getInstance().contains(EmailConverter.getInstance().formatAsString(aValue), aCheckValue);
  }
}
