/*
 * Abstract base for per-type value checks. Subclasses supply the null test, equality, substring
 * containment, strict upper, strict lower and a three-way compare, and this class derives the
 * negations, the inclusive bounds and the interval test from them. The generic variants take
 * Object arguments, cast them to T and forward them to the typed methods, so callers that hold
 * only untyped values can still run a check. When a subclass throws from one of these building
 * blocks, every derived method that reaches it throws as well.
 */
package com.taldevia.javascript.datatype.util.checker;

public abstract class DataTypeChecker<T> {
  /**
   * Class the checker handles, or null when the checker was built with the no-argument
   * constructor.
   */
  private final Class<? extends T> type;

  protected DataTypeChecker() {
    this.type = null;
  }

  protected DataTypeChecker(final Class<? extends T> aType) {
    this.type = aType;
  }

  public Class<? extends T> getType() {
    return this.type;
  }

  /**
   * The cast is unchecked and performs no test in this method; the argument reaches isEquals as
   * given.
   */
  public boolean genericEquals(final Object aValue1, final Object aValue2) throws Exception {
    return this.isEquals((T) aValue1, (T) aValue2);
  }

  public boolean genericIsNotEquals(final Object aValue1, final Object aValue2) throws Exception {
    return this.isNotEquals((T) aValue1, (T) aValue2);
  }

  public boolean genericContains(final Object aValue, final String aCheckValue) throws Exception {
    return this.contains((T) aValue, aCheckValue);
  }

  public boolean genericIsUpper(final Object aValue, final Object aCheckValue) throws Exception {
    return this.isUpper((T) aValue, (T) aCheckValue);
  }

  public boolean genericIsUpperOrEquals(final Object aValue, final Object aCheckValue) throws Exception {
    return this.isUpperOrEquals((T) aValue, (T) aCheckValue);
  }

  public boolean genericIsLower(final Object aValue, final Object aCheckValue) throws Exception {
    return this.isLower((T) aValue, (T) aCheckValue);
  }

  public boolean genericIsLowerOrEquals(final Object aValue, final Object aCheckValue) throws Exception {
    return this.isLowerOrEquals((T) aValue, (T) aCheckValue);
  }

  public boolean genericNotContains(final Object aValue, final String aCheckValue) throws Exception {
    return this.notContains((T) aValue, aCheckValue);
  }

  public boolean genericIsNotNull(final Object aValue) throws Exception {
    return this.isNotNull((T) aValue);
  }

  public boolean genericIsNull(final Object aValue) throws Exception {
    return this.isNull((T) aValue);
  }

  public int genericCompare(final Object aValue1, final Object aValue2) throws Exception {
    return this.compare((T) aValue1, (T) aValue2);
  }

  public boolean isNotNull(final T aValue) throws Exception {
    return !this.isNull(aValue);
  }

  public boolean isNotEquals(final T aValue, final T aCheckValue) throws Exception {
    return !this.isEquals(aValue, aCheckValue);
  }

  public boolean notContains(final T aValue, final String aCheckValue) throws Exception {
    return !this.contains(aValue, aCheckValue);
  }

  /**
   * Inclusive at both ends: with min 1 and max 5, the values 1, 3 and 5 pass, while 6 fails at the
   * isLowerOrEquals step. The lower bound is tested first, so a value below min returns false
   * without the upper side being evaluated.
   */
  public boolean isInInterval(final T aValue, final T aMin, final T aMax) throws Exception {
    return this.isUpperOrEquals(aValue, aMin) && this.isLowerOrEquals(aValue, aMax);
  }

  /**
   * Equality is tried first and short-circuits, so a checker whose isUpper throws still returns
   * true here for equal values.
   */
  public boolean isUpperOrEquals(final T aValue, final T aCheckValue) throws Exception {
    return this.isEquals(aValue, aCheckValue) || this.isUpper(aValue, aCheckValue);
  }

  public boolean isLowerOrEquals(final T aValue, final T aCheckValue) throws Exception {
    return this.isEquals(aValue, aCheckValue) || this.isLower(aValue, aCheckValue);
  }

  public abstract boolean isNull(T aValue) throws Exception;

  public abstract boolean isEquals(T aValue1, T aValue2) throws Exception;

  public abstract boolean contains(T aValue, String aCheckValue) throws Exception;

  public abstract boolean isUpper(T aValue, T aCheckValue) throws Exception;

  public abstract boolean isLower(T aValue, T aCheckValue) throws Exception;

  public abstract int compare(T aValue1, T aValue2) throws Exception;
}
