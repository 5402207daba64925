/*
 * Abstract list datatype that copies the elements of a given collection into its own ArrayList at
 * construction and leaves the textual rendering to subclasses through format.
 */
package com.taldevia.javascript.datatype.list;

import com.taldevia.javascript.datatype.TaldeviaDataType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedSet;

public abstract class TextList<T> implements TaldeviaDataType {
  private final ArrayList<T> data = new ArrayList<T>();

  public TextList() {
  }

  public TextList(final Collection<T> aCollection) {
    this.data.addAll(aCollection);
  }

  /**
   * A sorted set is copied in its iteration order, so the list starts out sorted.
   */
  public TextList(final SortedSet<T> aCollection) {
    this.data.addAll(aCollection);
  }

  /**
   * Returns the internal list itself, so changes made by callers alter this object.
   */
  public ArrayList<T> getData() {
    return this.data;
  }

  public abstract String format(char aSeparator);
}
