package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.j_2;

import app.http.s_2;
import app.http.x_2;

import app.live.model.RoomInfo;
import app.live.model.RoomListPage;
import app.live.model.TabItem;
import app.live.model.UserSession;
import app.viewmodel2.PagedListViewModel;

import nf.z_2;

import ph.c_2;

import tf.p_2;

import app.functional.d_2;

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
        x_2 request = s_2.j.b("room/GetHotLiveNewSort");
        request = x_2.M(request, "supTab",
                selectedTab != null ? selectedTab.getSupTab() : null, false, 4, null);
        request = x_2.M(request, "tabId",
                selectedTab != null ? selectedTab.getTabId() : null, false, 4, null);
        request = x_2.M(request, "page",
                Integer.valueOf(page), false, 4, null);
        request = x_2.M(request, "useridx",
                UserSession.get().getIdx(), false, 4, null);
        j_2 scope = e_2.j(request.k(p_2.f(z_2.k(RoomListPage.class))), this);
        scope.c((d_2<? super Object>) value -> {
            RoomListPage feed = (RoomListPage) value;
            totalPage = feed.getTotalPage();
            deliverList(page, feed.getList());
            c_2.d().l(feed);
        }, (d_2<? super Throwable>) throwable -> {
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
