/*
 * Loads one home tab's rooms page by page from room/GetHotLiveNewSort and publishes them through
 * LiveData. refresh restarts at page 1, and loadMore asks for currentPage while it does not exceed
 * maxPage. onLoaded replaces the list on page 1 or appends to it on later pages, then advances
 * currentPage. Page 1 also rebuilds banners and sets topRooms, and a failed request re-publishes
 * the current list and shows an error.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.ArrayList;
import java.util.List;

import app.data.RoomList;
import app.http.RxHttp;
import app.http.RxHttpNoBodyParam;
import app.live.model.LiveRoom;
import app.live.model.RoomDetail;
import app.live.model.RoomListPage;
import app.live.model.TabItem;
import app.live.model.UserInfoHolder;
import app.net.ErrorHandler;
import app.util.CommonUtils;
import app.util.ToastUtils;
import app.viewmodel2.PagingBase;

import io.reactivex.rxjava3.functions.Consumer;

import jx.lv.gt.R;

/**
 * The rooms of one home tab (LiveHomeFragment), paged from the same request as HotLiveViewModel.
 * The first two rooms of the first page also go to topRooms, the two video tiles above the list.
 */
public final class LiveHomeViewModel extends PagingBase {
    private final MutableLiveData<List<LiveRoom>> topRooms = new MutableLiveData<>();
    private final MutableLiveData<RoomList<LiveRoom>> anchorRooms = new MutableLiveData<>();
    /**
     * Filled only from page 1 and cleared before each refill, so it holds the banner pages of the
     * latest first page.
     */
    private final List<RoomDetail> banners = new ArrayList<>();
    /**
     * Set before load so that the request carries its supTab and tabId.
     */
    private TabItem tab;

    public LiveHomeViewModel(Application app) {
        super(app);
    }

    public final MutableLiveData<List<LiveRoom>> getTopRooms() {
        return topRooms;
    }

    public final MutableLiveData<RoomList<LiveRoom>> getAnchorRooms() {
        return anchorRooms;
    }

    public final List<RoomDetail> getBanners() {
        return banners;
    }

    public final void setTab(TabItem tab) {
        this.tab = tab;
    }

    public final void load() {
        refresh();
    }

    public final void refresh() {
        currentPage = 1;
        load(1);
    }

    public final boolean loadMore() {
        // currentPage becomes page + 1 after each success, so with maxPage 3 pages 2 and 3 can
        // still be fetched; after page 3 currentPage is 4 and a toast is shown instead.
        if (currentPage <= maxPage) {
            load(currentPage);
            return true;
        }
        ToastUtils.showShortResource(R.string.bc);
        return false;
    }

    private void load(final int page) {
        RxHttpNoBodyParam request = RxHttp.get("room/GetHotLiveNewSort");
        request = request.add("supTab", tab != null ? tab.getSupTab() : null);
        request = request.add("tabId", tab != null ? tab.getTabId() : null);
        request = request.add("page", Integer.valueOf(page));
        request = request.add("useridx", UserInfoHolder.get().getIdx());
        // The response is parsed as RoomListPage<LiveRoom> through the parameterized type, and
        // lifeOnMain delivers results on the main thread, bound to this view model's scope.
        KotlinExtensionKt.lifeOnMain(request.toObservable(com.google.gson.reflect.TypeToken.getParameterized(RoomListPage.class, LiveRoom.class).getType()), this)
                .subscribe((Consumer<? super Object>) value -> onLoaded(page, (RoomListPage<LiveRoom>) value),
                        (Consumer<? super Throwable>) throwable -> onLoadError(throwable));
    }

    private void onLoaded(int page, RoomListPage<LiveRoom> feed) {
        maxPage = feed.getTotalPage();
        RoomList<LiveRoom> rooms = new RoomList<>();
        RoomList<LiveRoom> current = anchorRooms.getValue();
        // Only later pages keep the rooms already shown; page 1 starts from an empty list, which
        // is how refresh drops the old rooms.
        if (page > 1 && current != null) {
            rooms.addAll(current);
        }
        CommonUtils.addAllUnique(rooms, feed.getList());
        if (page == 1) {
            List<LiveRoom> list = feed.getList();
            // The banner row's pages, which onBannerClick opens by position.
            banners.clear();
            for (LiveRoom room : list) {
                if (room.isBanner()) {
                    banners.addAll(room.getBannerList());
                }
            }
            // Copies at most the first two rooms: three or more give two, one gives one, and none
            // gives an empty list.
            topRooms.setValue(new ArrayList<>(list.subList(0, Math.min(2, list.size()))));
        }
        currentPage = page + 1;
        anchorRooms.setValue(rooms);
    }

    private void onLoadError(Throwable throwable) {
        RoomList<LiveRoom> current = anchorRooms.getValue();
        // Re-publishes the rooms already shown, or an empty list when there are none, so observers
        // still get a value after the failure.
        anchorRooms.setValue(current != null ? current : new RoomList<>());
        new ErrorHandler(throwable).showError(R.string.ue);
    }
}
