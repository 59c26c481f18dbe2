/*
 * Loads a summary of farm messages for the current user and exposes it in two ways: the whole
 * IncomeSummary through farmMsgData, and its dataList as items of PagedListViewModel's list.
 * Requests carry only the user's idx. The page argument just tells onLoadSuccess or onLoadError
 * which page the result belongs to. Results arrive on the main thread, and the subscription is
 * bound to this view model.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.http.RxHttp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import app.live.model.FarmEvent;
import app.live.model.IncomeSummary;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

public final class FarmMsgViewModel extends PagedListViewModel<FarmEvent> {

    public FarmMsgViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    /**
     * Latest summary from the server. It is set on the main thread just before its items reach the
     * list.
     */
    private final MutableLiveData<IncomeSummary> farmMsgData = new MutableLiveData<>();

    /**
     * These static bridges give the local callback classes access to the base class's handlers.
     */
    public static final void handleLoadError(FarmMsgViewModel farmMsgViewModel, int i, Throwable th) {
        farmMsgViewModel.onLoadError(i, th);
    }

    public static final void onLoadData(FarmMsgViewModel farmMsgViewModel, int i, List list) {
        farmMsgViewModel.onLoadSuccess(i, list);
    }

    /**
     * Each of these two helpers requires the function to be non-null and then invokes it with one
     * value.
     */
    private static void dispatchSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void dispatchError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void load(final int page, int pageSize) {
        // The response is parsed directly into IncomeSummary rather than a ListResponse. No total
        // page count comes back, so maxPage is left as it was.
        Observable k = RxHttp.post("http://proxy.example/GetFarmMsg").add("useridx", String.valueOf(UserInfoHolder.get().getIdx())).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(IncomeSummary.class)));
        ObservableLife j = KotlinExtensionKt.lifeOnMain(k, this);
        final class PageSuccessCallback extends Lambda implements Function1 {
            PageSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((IncomeSummary) obj);
                return Unit.INSTANCE;
            }

            public final void handle(IncomeSummary summary) {
                // The summary is published first, so observers of farmMsgData see it before the
                // list update from onLoadSuccess. dataList is passed on as it is, null included.
                FarmMsgViewModel.this.getFarmMsg().setValue(summary);
                FarmMsgViewModel.onLoadData(FarmMsgViewModel.this, page, summary.dataList);
            }
        }
        final Function1 successCallback = new PageSuccessCallback();
        Consumer onSuccess = value -> {
            FarmMsgViewModel.dispatchSuccess(successCallback, value);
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
             * A failure reports the page that was asked for. farmMsgData keeps its previous value.
             */
            public final void handle(Throwable e) {
                FarmMsgViewModel farmMsgViewModel = FarmMsgViewModel.this;
                int i = page;
                Intrinsics.checkNotNullExpressionValue(e, "it");
                FarmMsgViewModel.handleLoadError(farmMsgViewModel, i, e);
            }
        }
        final Function1 errorCallback = new PageErrorCallback();
        j.subscribe(onSuccess, value -> {
            FarmMsgViewModel.dispatchError(errorCallback, value);
        });
    }

    public final MutableLiveData<IncomeSummary> getFarmMsg() {
        return this.farmMsgData;
    }
}
