/*
 * Loads the current user's smash-eggs records one page at a time into PagedListViewModel's list.
 * Each request posts the user's idx, the page index and a fixed page size of 20 as strings, and
 * expects a ListResponse of DailyGiftReport. On success maxPage takes the response's total page
 * count and the items go to onLoadSuccess. On failure the throwable and page go to onLoadError.
 * lifeOnMain binds the request to this view model and runs the callbacks on the main thread.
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

import app.live.model.DailyGiftReport;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

public final class SmashEggsRecordViewModel extends PagedListViewModel<DailyGiftReport> {

    public SmashEggsRecordViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    /**
     * These static bridges let the local callback classes reach the base class's handlers and
     * maxPage.
     */
    public static final void handleLoadError(SmashEggsRecordViewModel viewModel, int page, Throwable e) {
        viewModel.onLoadError(page, e);
    }

    public static final void onLoadData(SmashEggsRecordViewModel viewModel, int page, List list) {
        viewModel.onLoadSuccess(page, list);
    }

    public static final void setTotalPage(SmashEggsRecordViewModel viewModel, int totalPage) {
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
    public void load(final int page, int pageSize) {
        // The page argument is sent as it is, so load(3, ...) posts pageIndex "3". pageSize is
        // always "20".
        Observable k = RxHttp.post("http://proxy.example/GetSmashEggsRecord").add("useridx", String.valueOf(UserInfoHolder.get().getIdx())).add("pageIndex", String.valueOf(page)).add("pageSize", "20").toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, kotlin.reflect.KTypeProjection.Companion.invariant(Reflection.typeOf(DailyGiftReport.class)))));
        ObservableLife j = KotlinExtensionKt.lifeOnMain(k, this);
        final class PageSuccessCallback extends Lambda implements Function1 {
            PageSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ListResponse<DailyGiftReport>) obj);
                return Unit.INSTANCE;
            }

            public final void handle(ListResponse<DailyGiftReport> response) {
                // maxPage is updated before onLoadSuccess receives the items, so both reflect the
                // same response.
                SmashEggsRecordViewModel.setTotalPage(SmashEggsRecordViewModel.this, response.getTotalPage());
                SmashEggsRecordViewModel.onLoadData(SmashEggsRecordViewModel.this, page, response.getList());
            }
        }
        final Function1 successCallback = new PageSuccessCallback();
        Consumer onSuccess = value -> {
            SmashEggsRecordViewModel.dispatchSuccess(successCallback, value);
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

            /**
             * The failure is reported with the page that was requested.
             */
            public final void handle(Throwable e) {
                SmashEggsRecordViewModel smashEggsRecordViewModel = SmashEggsRecordViewModel.this;
                int i = page;
                Intrinsics.checkNotNullExpressionValue(e, "it");
                SmashEggsRecordViewModel.handleLoadError(smashEggsRecordViewModel, i, e);
            }
        }
        final Function1 errorCallback = new PageErrorCallback();
        j.subscribe(onSuccess, value -> {
            SmashEggsRecordViewModel.dispatchError(errorCallback, value);
        });
    }
}
