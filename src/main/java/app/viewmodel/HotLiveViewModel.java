package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.http.RxHttp;
import app.http.RxHttpNoBodyParam;

import app.live.model.RoomInfo;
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
public final class HotLiveViewModel extends PagedListViewModel<RoomInfo> {
    public HotLiveViewModel(Application app) {
        super(app);
    }

    private TabItem selectedTab;

    @Override
    public void load(int page, int pageSize) {
        RxHttpNoBodyParam request = RxHttp.j.b("room/GetHotLiveNewSort");
        request = RxHttpNoBodyParam.M(request, "supTab",
                selectedTab != null ? selectedTab.getSupTab() : null, false, 4, null);
        request = RxHttpNoBodyParam.M(request, "tabId",
                selectedTab != null ? selectedTab.getTabId() : null, false, 4, null);
        request = RxHttpNoBodyParam.M(request, "page",
                Integer.valueOf(page), false, 4, null);
        request = RxHttpNoBodyParam.M(request, "useridx",
                UserInfoHolder.get().getIdx(), false, 4, null);
        ObservableLife scope = KotlinExtensionKt.j(request.k(TypesJVMKt.f(Reflection.k(RoomListPage.class))), this);
        scope.c((Consumer<? super Object>) value -> {
            RoomListPage feed = (RoomListPage) value;
            totalPage = feed.getTotalPage();
            deliverList(page, feed.getList());
            EventBus.d().l(feed);
        }, (Consumer<? super Throwable>) throwable -> {
            reportError(page, throwable);
        });
    }

    public final TabItem getSelectedTab() {
        return selectedTab;
    }

    public final void setSelectedTab(TabItem tabItem) {
        this.selectedTab = tabItem;
    }
}
