/*
 * Wraps an IList and forwards each query to PaginatorUtil, so every result is recomputed from the
 * list's current row count, page and page size at call time rather than cached.
 */
package com.taldevia.javascript.applicationui.component.list;

import java.io.Serializable;

public class Paginator implements Serializable {

    private static final long serialVersionUID = 1L;

    private final IList list;

    public Paginator(IList aList) {
        list = aList;
    }

    public long getTotal() {
        return PaginatorUtil.getTotal(list);
    }

    public long getStart() {
        return PaginatorUtil.getStart(list);
    }

    public long getEnd() {
        return PaginatorUtil.getEnd(list);
    }

    public long getNumberOfPage() {
        return PaginatorUtil.getNumberOfPage(list);
    }
}
