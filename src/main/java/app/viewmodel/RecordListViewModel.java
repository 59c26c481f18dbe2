/*
 * Loads pages of BagGoods2 records through FansApi.getPagedList into the list kept by
 * PagedListViewModel. Each load asks for one page and stores the response's total page count in
 * maxPage. It then passes the items to onLoadSuccess, while a failure goes to onLoadError with the
 * same page. Results arrive on the main thread, and the request is bound to this view model with
 * lifeOnMain.
 */
package app.viewmodel;

import android.app.Application;

import app.api.FansApi;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.live.model.BagGoods2;
import app.viewmodel2.PagedListViewModel;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecordListViewModel extends PagedListViewModel<BagGoods2> {
    public RecordListViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    /**
     * These static bridges let the local callback classes reach the base class's handlers and
     * maxPage.
     */
    public static final void handleLoadError(RecordListViewModel viewModel, int page, Throwable e) {
        viewModel.onLoadError(page, e);
    }

    public static final void onLoadData(RecordListViewModel viewModel, int page, List list) {
        viewModel.onLoadSuccess(page, list);
    }

    public static final void setTotalPage(RecordListViewModel viewModel, int totalPage) {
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
        // The item class BagGoods2 is given to getPagedList together with the constant 5 and the
        // page number.
        Observable l = FansApi.INSTANCE.getPagedList(5, page, BagGoods2.class);
        ObservableLife j = KotlinExtensionKt.lifeOnMain(l, this);
        final class PageSuccessCallback extends Lambda implements Function1 {
            PageSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ListResponse<BagGoods2>) obj);
                return Unit.INSTANCE;
            }

            public final void handle(ListResponse<BagGoods2> response) {
                // The total page count is stored before the items are handed over, so maxPage and
                // the list come from the same response.
                RecordListViewModel.setTotalPage(RecordListViewModel.this, response.getTotalPage());
                RecordListViewModel.onLoadData(RecordListViewModel.this, page, response.getList());
            }
        }
        final Function1 successCallback = new PageSuccessCallback();
        Consumer onSuccess = value -> {
            RecordListViewModel.dispatchSuccess(successCallback, value);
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
                RecordListViewModel recordListViewModel = RecordListViewModel.this;
                int i = page;
                Intrinsics.checkNotNullExpressionValue(e, "it");
                RecordListViewModel.handleLoadError(recordListViewModel, i, e);
            }
        }
        final Function1 errorCallback = new PageErrorCallback();
        j.subscribe(onSuccess, value -> {
            RecordListViewModel.dispatchError(errorCallback, value);
        });
    }
}
