/*
 * Shared paging counters; maxPage and maxSize default to Integer.MAX_VALUE, so the loadMore checks
 * never stop loading until a subclass lowers them.
 */
package app.viewmodel2;

import android.app.Application;

public abstract class PagingBase extends DialogViewModel {

    // Page requested by the next load
    protected int currentPage = 1;
    protected int maxPage = Integer.MAX_VALUE;
    protected int maxSize = Integer.MAX_VALUE;

    public PagingBase(Application application) {
        super(application);
    }

}
