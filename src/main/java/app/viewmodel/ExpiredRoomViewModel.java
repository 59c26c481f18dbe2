/*
 * Loads the paged list of expired activities. load issues a GET with the page index, parses the
 * reply into a ListResponse of ActivityInfo, and binds the subscription to this view model on the
 * main thread. The inner ListSuccess writes the total count and total pages into the base class
 * fields before handing the page's items to onLoadSuccess. ListError passes a failure, with its
 * page number, to onLoadError.
 */
package app.viewmodel;

import android.app.Application;

import response.ListResponse;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.List;

import app.http.RxHttp;
import app.http.RxHttpNoBodyParam;

import app.live.model.ActivityInfo;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 过期活动列表
 */
public final class ExpiredRoomViewModel extends PagedListViewModel<ActivityInfo> {

    public ExpiredRoomViewModel(Application app) {
        super(app);
    }

    @Override
    public void load(int page, int size) {
        RxHttpNoBodyParam p = RxHttp.get("/Living/expireActive");

        // The page index is sent as a decimal string, and the page size sent is always the literal
        // 20.
        RxHttpNoBodyParam index  = p.add("pageIndex", String.valueOf(page));
        RxHttpNoBodyParam param = index.add("pageSize", "20");

        // The Kotlin type ListResponse<ActivityInfo> is turned into a Java Type, so the parser
        // knows the element type of the list and not just ListResponse.
        Observable fs = param.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(ActivityInfo.class)))));
        Observable flowable = fs;
        // lifeOnMain ties the subscription to this view model's lifecycle and delivers both
        // callbacks on the main thread.
        ObservableLife rxLifeScope = KotlinExtensionKt.lifeOnMain(flowable, this);
        Function1 onSuccess = new ListSuccess(page);
        // Both callbacks capture page, so the base class learns which page a result or failure
        // belongs to.
        rxLifeScope.subscribe((Consumer) obj -> consumeResult(onSuccess, obj), obj -> consumeError(new ListError(page), obj));
    }

    private static void consumeResult(Function1 fn, Object obj) {
        fn.invoke(obj);
    }

    private static void consumeError(Function1 fn, Object obj) {
        fn.invoke(obj);
    }

    /**
     * These static helpers let the inner callbacks write the base class fields maxSize and maxPage
     * and reach onLoadSuccess and onLoadError.
     */
    public static void setTotalNum(ExpiredRoomViewModel vm, int totalNum) {
        vm.maxSize = totalNum;
    }

    public static void setTotalPage(ExpiredRoomViewModel vm, int totalPage) {
        vm.maxPage = totalPage;
    }

    public static void forwardList(ExpiredRoomViewModel vm, int page, List list) {
        vm.onLoadSuccess(page, list);
    }

    public static void forwardError(ExpiredRoomViewModel vm, int page, Throwable e) {
        vm.onLoadError(page, e);
    }

    class ListSuccess extends Lambda implements Function1 {
        private final int page;

        @Override
        public Object invoke(Object o) {
            this.invoke((ListResponse) o);
            return Unit.INSTANCE;
        }

        ListSuccess(int page) {
            super(1);
            this.page = page;
        }

        /**
         * The totals are stored before the list is forwarded, so onLoadSuccess already sees the
         * limits from this same response.
         */
        public void invoke(ListResponse resp) {
            setTotalNum(ExpiredRoomViewModel.this, resp.getTotalNum());
            setTotalPage(ExpiredRoomViewModel.this, resp.getTotalPage());
            forwardList(ExpiredRoomViewModel.this, page, resp.getList());
        }
    }

    class ListError extends Lambda implements Function1 {
        private final int page;

        @Override
        public Object invoke(Object o) {
            this.invoke((Throwable) o);
            return Unit.INSTANCE;
        }

        ListError(int page) {
            super(1);
            this.page = page;
        }

        /**
         * Nothing is shown to the user here; the page number and the error go to onLoadError.
         */
        public void invoke(Throwable err) {
            forwardError(ExpiredRoomViewModel.this, page, err);

        }
    }
}
