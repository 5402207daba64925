/*
 * Wraps one String in an immutable value shared by the Password, TextArea and Url subtypes;
 * equality, hashing, ordering and the character accessors all delegate to the wrapped string.
 */
package com.taldevia.javascript.datatype.text;

import com.taldevia.javascript.datatype.TaldeviaDataType;

public class Text implements TaldeviaDataType {
  private final String value;

  public Text(final String aValue) {
    this.value = aValue;
  }

  public Text(final Text aValue) {
    this.value = aValue.value;
  }

  public String getValue() {
    return this.value;
  }

  /**
   * This method is final and tests only for Text, so any two Text subclasses holding the same
   * string are equal, e.g. a Password and a Url both holding "x". A Text built with a null value
   * throws NullPointerException here.
   */
  @Override
  public final boolean equals(final Object anObject) {
    if (anObject instanceof Text) {
      final Text aValue = (Text) anObject;
      return this.value.equals(aValue.value);
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  public final int compareTo(final Text aValue) {
    return this.value.compareTo(aValue.value);
  }

  @Override
  public final String toString() {
    return this.value;
  }

  public CharSequence subSequence(final int start, final int end) {
    return this.value.subSequence(start, end);
  }

  public char charAt(final int index) {
    return this.value.charAt(index);
  }

  public int length() {
    return this.value.length();
  }
}
