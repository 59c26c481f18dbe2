package app.viewmodel;

import android.app.Application;

import app.response.ListResponse;

import cf.Unit;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.j_2;

import java.util.List;

import app.http.RxHttp;
import app.http.x_2;

import app.live.model.ActivityInfo;
import app.viewmodel2.PagedListViewModel;

import mf.Function1;

import nf.Lambda;
import nf.Reflection;

import reactive.n_2;

import tf.KTypeProjection;
import tf.p_2;

import app.functional.Consumer;

/**
 * 过期活动列表
 */
public final class ExpiredRoomViewModel extends PagedListViewModel<ActivityInfo> {

    public ExpiredRoomViewModel(Application app) {
        super(app);
    }

    /**
     * Requests the given page with a fixed page size of "20". The size argument is not used.
     */
    @Override
    public void load(int page, int size) {
        x_2 p = RxHttp.Companion.b("/Living/expireActive");

        x_2 index  = x_2.M(p, "pageIndex", String.valueOf(page), false, 4, null);
        x_2 param = x_2.M(index, "pageSize", "20", false, 4, null);

        n_2 fs = param.k(p_2.f(Reflection.l(ListResponse.class, KTypeProjection.Companion.a(Reflection.k(ActivityInfo.class)))));
        n_2 flowable = fs;
        j_2 rxLifeScope = e_2.j(flowable, this);
        Function1 onSuccess = new ListSuccess(page);
        rxLifeScope.c((Consumer) obj -> consumeResult(onSuccess, obj), obj -> consumeError(new ListError(page), obj));
    }

    private static void consumeResult(Function1 fn, Object obj) {
        fn.invoke(obj);
    }

    private static void consumeError(Function1 fn, Object obj) {
        fn.invoke(obj);
    }

    /**
     * These static bridges let the inner callbacks set maxSize and maxPage and forward results or
     * errors to the base class.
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
         * Both totals are set before the list is forwarded, so onLoadSuccess sees the values from
         * this response.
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
         * The failure is reported with the page that was requested, so the base class can tell
         * which load failed.
         */
        public void invoke(Throwable err) {
            forwardError(ExpiredRoomViewModel.this, page, err);

        }
    }
}
