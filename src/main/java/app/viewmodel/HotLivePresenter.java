/*
 * Loads the hot live list page by page and turns the server's room list into PK pairs before
 * handing it to the paged list base class. load builds a GET request filtered by the current tab,
 * maps the result through HotPairMapper, and on the main thread records the total page count and
 * reports success or failure for that page.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.http.RxHttp;

import app.live.model.AnchorPair;
import app.live.model.LiveRoom;
import app.live.model.RankResult2;
import app.live.model.TabItem;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.core.Observable;

/**
 * 热门直播
 */
public final class HotLivePresenter extends PagedListViewModel<AnchorPair> {
    /**
     * Tab chosen by the caller through setTabFilter and read on each load; while it is null, both
     * tab parameters are passed as null.
     */
    private TabItem tabFilter;

    public HotLivePresenter(Application app) {
        super(app);
    }


    @Override
    public void load(int page, int size) {
        Observable<RankResult2<LiveRoom>> rooms = RxHttp.get("room/GetHotLiveNewSort")
                .add("supTab", tabFilter != null ? tabFilter.getSupTab() : null, true)
                .add("tabId", tabFilter != null ? tabFilter.getTabId() : null, true)
                .add("page", page, true)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(RankResult2.class,
                        KTypeProjection.Companion.invariant(Reflection.typeOf(LiveRoom.class)))));
        Observable<RankResult2<AnchorPair>> f = rooms.map(HotPairMapper.INSTANCE::invoke);
        KotlinExtensionKt.lifeOnMain(f, this).subscribe(rank -> {
            maxPage = rank.getTotalPage();
            onLoadSuccess(page, rank.getList());
        }, e -> onLoadError(page, e));
    }

	public void setTabFilter(TabItem tabFilter) {
		this.tabFilter = tabFilter;
	}

}
