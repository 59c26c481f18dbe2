/*
 * Pages a list: a subclass implements load(page, type) and reports back through onLoadSuccess or
 * onLoadError, which update one shared List and publish it on LiveData. currentPage from
 * PagingBase picks the next page to request, and refresh and reload reset it to 1.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import jx.lv.gt.R;

import app.net.ErrorHandler;
import app.util.CommonUtils;
import app.util.ToastUtils;

public abstract class PagedListViewModel<T> extends PagingBase {

    private static final int TYPE_REFRESH;
    public static final Companion COMPANION = new Companion();
    private static final int TYPE_LOAD_MORE;
    private static final int TYPE_RESET;
    private final MutableLiveData<List<T>> _liveData = new MutableLiveData<>();

    public final MutableLiveData<List<T>> getLiveData() {
        return _liveData;
    }

    public PagedListViewModel(Application application) {
        super(application);
    }

    public abstract void load(int page, int type);

    public final List<T> getList() {
        List<T> value = _liveData.getValue();
        if (value == null) {
            // Until the first list is published, the one list the subclass fills and publishes.
            return firstList;
        }
        return value;
    }

    private final List<T> firstList = new ArrayList<>();

    public void refresh() {
        currentPage = 1;
        load(1, TYPE_REFRESH);
    }

    public boolean loadMore() {
        // Gives up with a toast once currentPage exceeds maxPage or the list holds more than
        // maxSize items; with the default limits it never stops.
        if (currentPage <= maxPage && getList().size() <= maxSize) {
            load(currentPage, TYPE_LOAD_MORE);
            return true;
        }
        ToastUtils.showShortResource(R.string.bc);
        return false;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        // Codes follow this order: refresh 0, reset 1, load more 2; only reset clears the list.
        int index = 0;
        TYPE_REFRESH = index++;
        TYPE_RESET = index++;
        TYPE_LOAD_MORE = index++;
    }

    protected final void postList() {
        _liveData.setValue(getList());
    }

    protected final void onLoadError(int type, Throwable t) {
        ErrorHandler errorHandler = new ErrorHandler(t);
        List<T> list = getList();
        // Only a failed reset with error code 106 empties the list; other errors republish the
        // existing items.
        if (type == TYPE_RESET && errorHandler.getCode() == 106) {
            list.clear();
        }
        _liveData.setValue(list);
        errorHandler.showError(R.string.ue);
    }

    protected void onLoadSuccess(int type, List<? extends T> hotList) {
        List<T> list1 = getList();
        if (type == TYPE_RESET) {
            list1.clear();
        }
        CommonUtils.addAllUnique(list1, hotList);
        // Advances only on success, so after a failure loadMore requests the same page again.
        currentPage++;
        _liveData.setValue(list1);
    }

    public void reload() {
        currentPage = 1;
        load(1, TYPE_RESET);
    }

}
