/*
 * Static paging arithmetic over an IList: the 1-based first and last row numbers of the current
 * page, and the page count.
 */
package com.taldevia.javascript.applicationui.component.list;

public class PaginatorUtil {

    public static long getTotal(IList aList) {
        return aList.getRowCount();
    }

    public static long getStart(IList aList) {
        if (getTotal(aList) == 0) {
            return 0;
        } else {
            // The current page is 0-based: page 2 with 10 rows per page starts at row 21.
            return (aList.getCurrentPage() * aList.getItemsPerPage()) + 1;
        }
    }

    public static long getEnd(IList aList) {
        if (getTotal(aList) == 0) {
            return 0;
        } else {
            // The last page is clipped to the total: with 25 rows, page 2 ends at row 25, not 30.
            return Math.min(getTotal(aList),
                    getStart(aList) + aList.getItemsPerPage() - 1);
        }
    }

    public static long getNumberOfPage(IList aList) {
        // Rounds up: 25 rows at 10 per page gives 2, plus 1 for the remainder, so 3 pages.
        long aNbPage = getTotal(aList) / aList.getItemsPerPage();
        if (getTotal(aList) % aList.getItemsPerPage() > 0L) {
            aNbPage++;
        }
        return aNbPage;
    }
}
