package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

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
        ObservableLife scope = KotlinExtensionKt.j(request.k(TypesJVMKt.getJavaType(Reflection.typeOf(RoomListPage.class))), this);
        scope.c((Consumer<? super Object>) value -> {
            RoomListPage feed = (RoomListPage) value;
            maxPage = feed.getTotalPage();
            onLoadSuccess(page, feed.getList());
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
