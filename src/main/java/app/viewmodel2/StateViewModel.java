/*
 * Pages items into a PagedList published on LiveData: a subclass implements load(page, type) and
 * reports each page through onLoadSuccess, which merges the items, records the page and publishes.
 * getState returns a new empty PagedList while nothing is published, so the first success
 * publishes that new instance. Only reset loads clear existing items.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jx.lv.gt.R;

import paging.PagedList;
import app.util.CommonUtils;
import app.util.ToastUtils;

public abstract class StateViewModel<T> extends PagingBase {

    private final MutableLiveData<PagedList<T>> _liveData = new MutableLiveData<>();

    public final MutableLiveData<PagedList<T>> getLiveData() {
        return _liveData;
    }

    private static final int TYPE_REFRESH;
    public static final Companion COMPANION = new Companion();
    private static final int TYPE_LOAD_MORE;
    private static final int TYPE_RESET;

    public StateViewModel(Application application) {
        super(application);
    }

    public abstract void load(int page, int type);

    public final PagedList<T> getState() {
        PagedList<T> value = _liveData.getValue();
        if (value == null) {
            return new PagedList<>();
        }
        return value;
    }

    public void refresh() {
        currentPage = 1;
        load(1, TYPE_REFRESH);
    }

    public boolean loadMore() {
        // Stops with a toast once currentPage exceeds maxPage or the state holds more than maxSize
        // items.
        if (currentPage <= maxPage && getState().size() <= maxSize) {
            load(currentPage, TYPE_LOAD_MORE);
            return true;
        }
        ToastUtils.showShortResource(R.string.bc);
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getRefreshType() {
            return StateViewModel.TYPE_REFRESH;
        }

        public final int getLoadMoreType() {
            return StateViewModel.TYPE_LOAD_MORE;
        }
    }

    static {
        // Refresh gets 0, reset 1 and load more 2; the Companion exposes no getter for reset.
        int index = 0;
        TYPE_REFRESH = index++;
        TYPE_RESET = index++;
        TYPE_LOAD_MORE = index++;
    }

    protected void onLoadSuccess(int type, List<? extends T> hotList) {
        PagedList<T> list1 = getState();
        if (type == TYPE_RESET) {
            list1.clear();
        }
        CommonUtils.addAllUnique(list1, hotList);
        // Stores the page just loaded and then increments; for example, after reload the first
        // success records page 1 and leaves currentPage at 2.
        list1.setCurPage(currentPage++);
        _liveData.setValue(list1);
    }

    public void reload() {
        currentPage = 1;
        load(1, TYPE_RESET);
    }

}
