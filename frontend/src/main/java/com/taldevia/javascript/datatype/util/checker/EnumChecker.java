/*
 * Checker for the single JSEnum subclass given at construction. Its constructor is public and it
 * holds no instance of its own, so subclasses such as ColorChecker keep their own single instance.
 * Equality is by reference identity, while compare and contains both work on the string produced
 * by an EnumConverter built for the same class. The strict upper and lower tests throw
 * UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.util.converter.EnumConverter;
import com.taldevia.javascript.util.compare.CompareUtil;
import com.taldevia.javascript.util.enums.JSEnum;

public class EnumChecker extends DataTypeChecker<JSEnum> {
  /**
   * Kept alongside the type held by the superclass and used to build the converter, so both refer
   * to the same enum class.
   */
  private final Class<? extends JSEnum> enumType;
  private final EnumConverter converter;

  public EnumChecker(final Class<? extends JSEnum> anEnumType) {
    super(anEnumType);
    this.enumType = anEnumType;
    this.converter = new EnumConverter(this.enumType);
  }

  @Override
  public boolean isNull(final JSEnum aValue) {
    return aValue == null;
  }

  @Override
  public boolean isEquals(final JSEnum aValue1, final JSEnum aValue2) throws Exception {
    return aValue1 == aValue2;
  }

  @Override
  public boolean contains(final JSEnum aValue, final String aCheckValue) throws Exception {
    return StringChecker.getInstance().contains(this.converter.formatAsString(aValue), aCheckValue);
  }

  @Override
  public boolean isUpper(final JSEnum aValue, final JSEnum aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isLower(final JSEnum aValue, final JSEnum aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public int compare(final JSEnum aValue1, final JSEnum aValue2) throws Exception {
    return CompareUtil.compare(this.converter.formatAsString(aValue1), this.converter.formatAsString(aValue2));
  }
}
