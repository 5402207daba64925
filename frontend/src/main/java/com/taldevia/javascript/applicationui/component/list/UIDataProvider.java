/*
 * Source of table rows: it reports the total row count and returns a window of rows starting at a
 * 0-based offset.
 */
package com.taldevia.javascript.applicationui.component.list;

import java.io.Serializable;
import java.util.Collection;

public interface UIDataProvider<DATA> extends Serializable {

    long getFullSize();

    Collection<DATA> getData(long aFirst, long aMax);
}
