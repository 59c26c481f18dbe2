/*
 * Loads the current user's friend or fan list page by page into the list kept by
 * PagedListViewModel. fansType picks which of three endpoints load posts to. Every request sends
 * the user's idx as both operid and userIdx, a page size of 20 and the requested page. On success
 * the total page count goes into maxPage and the items go to onLoadSuccess; on failure the
 * throwable goes to onLoadError with the same page.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.http.RxHttp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import app.live.model.AnchorProfile;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

public final class FansListViewModel extends PagedListViewModel<AnchorProfile> {
    /**
     * Selects the list endpoint. A new instance starts at 0.
     */
    private int fansType;

    public FansListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * These static bridges let the local callback classes reach the base class's load handlers and
     * maxPage.
     */
    public static final void handleLoadError(FansListViewModel viewModel, int page, Throwable e) {
        viewModel.onLoadError(page, e);
    }

    public static final void onLoadData(FansListViewModel viewModel, int page, List list) {
        viewModel.onLoadSuccess(page, list);
    }

    public static final void setTotalPage(FansListViewModel viewModel, int totalPage) {
        viewModel.maxPage = totalPage;
    }

    /**
     * Each of these two helpers requires the function to be non-null and then invokes it with one
     * value.
     */
    private static void dispatchError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void dispatchSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void load(final int page, int i) {
        String path;
        int i2 = this.fansType;
        // 0 selects GetMyGoodFriendList and 1 selects getMyAllFriendsList. Any other value falls
        // through to getMyFansList, so 2 or -1 both load the fans list.
        if (i2 == 0) {
            path = "/Fans/GetMyGoodFriendList";
        } else if (i2 != 1) {
            path = "/Fans/getMyFansList";
        } else {
            path = "/Fans/getMyAllFriendsList";
        }
        Observable k = RxHttp.post(path).add("operid", UserInfoHolder.get().getIdx()).add("userIdx", UserInfoHolder.get().getIdx()).add("pageSize", 20).add("page", page).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, kotlin.reflect.KTypeProjection.Companion.invariant(Reflection.typeOf(AnchorProfile.class)))));
        // lifeOnMain binds the request to this view model and delivers results on the main thread.
        ObservableLife j = KotlinExtensionKt.lifeOnMain(k, this);
        final class PageSuccessCallback extends Lambda implements Function1 {
            PageSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ListResponse<AnchorProfile>) obj);
                return Unit.INSTANCE;
            }

            public final void handle(ListResponse<AnchorProfile> response) {
                // maxPage is written before onLoadSuccess runs, so the new page count is already
                // in place when the items are handled.
                FansListViewModel.setTotalPage(FansListViewModel.this, response.getTotalPage());
                FansListViewModel.onLoadData(FansListViewModel.this, page, response.getList());
            }
        }
        final Function1 successCallback = new PageSuccessCallback();
        Consumer onSuccess = value -> {
            FansListViewModel.dispatchSuccess(successCallback, value);
        };
        final class PageErrorCallback extends Lambda implements Function1 {
            PageErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable e) {
                FansListViewModel fansListViewModel = FansListViewModel.this;
                int i = page;
                Intrinsics.checkNotNullExpressionValue(e, "it");
                FansListViewModel.handleLoadError(fansListViewModel, i, e);
            }
        }
        final Function1 errorCallback = new PageErrorCallback();
        j.subscribe(onSuccess, value -> {
            FansListViewModel.dispatchError(errorCallback, value);
        });
    }

    public final int getFansType() {
        return this.fansType;
    }

    /**
     * Affects only later load calls. A request already in flight keeps the path chosen when it
     * started.
     */
    public final void setFansType(int i) {
        this.fansType = i;
    }
}
