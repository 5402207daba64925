/*
 * A text list of strings whose format joins the held elements with the given separator by handing
 * the backing list to Util.formatCollectionAsString.
 */
package com.taldevia.javascript.datatype.list;

import com.taldevia.javascript.util.Util;

import java.util.Collection;
import java.util.SortedSet;

public class StringList extends TextList<String> {
  public StringList() {
  }

  public StringList(final Collection<String> aCollection) {
    super(aCollection);
  }

  public StringList(final SortedSet<String> aCollection) {
    super(aCollection);
  }

  /**
   * Passes the live backing list itself rather than a copy.
   */
  @Override
  public String format(final char aSeparator) {
    return Util.formatCollectionAsString(this.getData(), aSeparator);
  }
}
