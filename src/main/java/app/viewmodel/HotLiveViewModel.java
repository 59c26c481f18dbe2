/*
 * Paged list of hot live rooms filtered by the tab the screen selects. load sends a GET with the
 * selected tab's fields, the page number and the user's idx. It parses the reply as a RoomListPage
 * of LiveRoom and stores its total page count in maxPage before passing the rooms to
 * onLoadSuccess. Each successful page is also broadcast on the default EventBus.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.http.RxHttp;
import app.http.RxHttpNoBodyParam;

import app.live.model.LiveRoom;
import app.live.model.RoomListPage;
import app.live.model.TabItem;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 热门直播页使用的列表视图模型，load 时额外携带选中的 TabItem。
 */
public final class HotLiveViewModel extends PagedListViewModel<LiveRoom> {
    public HotLiveViewModel(Application app) {
        super(app);
    }

    /**
     * Null until setSelectedTab is called; in that case supTab and tabId are sent as null values.
     */
    private TabItem selectedTab;

    @Override
    public void load(int page, int pageSize) {
        RxHttpNoBodyParam request = RxHttp.get("room/GetHotLiveNewSort");
        request = request.add("supTab", selectedTab != null ? selectedTab.getSupTab() : null);
        request = request.add("tabId", selectedTab != null ? selectedTab.getTabId() : null);
        // Unlike the cursor-based lists, this request sends the page number; pageSize is not sent.
        request = request.add("page", Integer.valueOf(page));
        request = request.add("useridx", UserInfoHolder.get().getIdx());
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(request.toObservable(com.google.gson.reflect.TypeToken.getParameterized(RoomListPage.class, LiveRoom.class).getType()), this);
        scope.subscribe((Consumer<? super Object>) value -> {
            RoomListPage feed = (RoomListPage) value;
            maxPage = feed.getTotalPage();
            onLoadSuccess(page, feed.getList());
            // Posted after the list has been updated, so receivers of the whole RoomListPage see
            // it after the new rooms are in place.
            EventBus.getDefault().post(feed);
        }, (Consumer<? super Throwable>) throwable -> {
            onLoadError(page, throwable);
        });
    }

    public final TabItem getSelectedTab() {
        return selectedTab;
    }

    public final void setSelectedTab(TabItem tabItem) {
        this.selectedTab = tabItem;
    }
}
