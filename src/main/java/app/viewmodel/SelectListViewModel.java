/*
 * Backs a selectable list of bag items. load pages through FansApi.getBagList, and applySelection
 * equips or unequips one item on the server, then mirrors the outcome in the loaded list. Page
 * results set maxPage before reaching onLoadSuccess, and page failures reach onLoadError.
 * Selection failures go to ShowErrorHandler instead. The list from getList is changed in place and
 * reposted with postValue.
 */
package app.viewmodel;

import android.app.Application;

import app.api.FansApi;
import response.ListResponse;
import app.util.ToastUtils;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.List;

import app.live.model.BagItem2;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 可选中资源列表
 */
public final class SelectListViewModel extends PagedListViewModel<BagItem2> {

    public SelectListViewModel(Application app) {
        super(app);
    }

    @Override
    public void load(int page, int size) {
        Function1 onSuccess = new ListSuccess(page);
        // The first argument to getBagList is the constant 1; page is passed through and size is
        // not.
        KotlinExtensionKt.lifeOnMain(FansApi.INSTANCE.getBagList(1, page, BagItem2.class), this).subscribe((Consumer) obj -> consumeListResult(onSuccess, obj), obj -> consumeListError(new ListError(page), obj));
    }

    /**
     * 戴上或取消戴上道具
     *
     * @param type        1：戴上，其他：取消戴上
     * @param id          道具ID
     * @param onSubscribe 订阅回调
     * @param onFinally   完成回调
     */
    public final void applySelection(int type, final int id, Consumer<? super Disposable> onSubscribe, Action onFinally) {
        // observeOn moves results to the main thread. doOnSubscribe fires when the subscription
        // starts, and doFinally runs once after success, error or disposal.
        Observable flowable = FansApi.INSTANCE.cancelOrUse(type, id).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(onSubscribe).doFinally(onFinally);
        Observable obs = flowable;
        ObservableLife rxLifeScope = KotlinExtensionKt.lifeOnMain(obs, this);
        Function1 onSuccess = new SelectSuccess(type, id);
        // On failure, ShowErrorHandler handles the error and the local list is left unchanged.
        rxLifeScope.subscribe((Consumer) obj -> consumeSelectResult(onSuccess, obj), obj -> consumeSelectError(ShowErrorHandler.INSTANCE, obj));
    }

    private static void consumeListResult(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeListError(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeSelectResult(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeSelectError(Function1 fn, Object o) {
        fn.invoke(o);
    }

    public static void setTotalPage(SelectListViewModel vm, int totalPage) {
        vm.maxPage = totalPage;
    }

    public static void forwardList(SelectListViewModel vm, int page, List list) {
        vm.onLoadSuccess(page, list);
    }

    public static void forwardError(SelectListViewModel vm, int page, Throwable err) {
        vm.onLoadError(page, err);
    }

    class ListSuccess extends Lambda implements Function1 {
        private final int page;

        ListSuccess(int page) {
            super(1);
            this.page = page;
        }

        /**
         * maxPage is updated before the items are forwarded to the base class.
         */
        public void invoke(ListResponse resp) {
            setTotalPage(SelectListViewModel.this, resp.getTotalPage());
            forwardList(SelectListViewModel.this, page, resp.getList());
        }

        @Override
        public Object invoke(Object o) {
            this.invoke((ListResponse) o);
            return Unit.INSTANCE;
        }
    }

    class ListError extends Lambda implements Function1 {
        private final int page;

        ListError(int page) {
            super(1);
            this.page = page;
        }

        @Override
        public Object invoke(Object throwable) {
            this.invoke((Throwable) throwable);
            return Unit.INSTANCE;
        }

        public void invoke(Throwable err) {
            forwardError(SelectListViewModel.this, page, err);
        }
    }

    class SelectSuccess extends Lambda implements Function1 {
        private final int type;
        private final int id;

        SelectSuccess(int type, int id) {
            super(1);
            this.type = type;
            this.id = id;
        }

        @Override
        public Object invoke(Object o) {
            this.invoke((String) o);
            return Unit.INSTANCE;
        }

        /**
         * With type 1, only the item with the given id is marked used and every other item is
         * cleared, e.g. ids 3, 5, 7 with id 5 give false, true, false. Any other type clears all
         * items, whatever the id.
         */
        public void invoke(String s) {
            List<BagItem2> list = getList();
            for (BagItem2 item : list) {
                if (type == 1) {
                    item.setUse(item.getId() == id);
                } else {
                    item.setUse(false);
                }
            }
            // The toast resource is chosen by type, matching the two branches above.
            ToastUtils.showShortResource(type == 1 ? R.string.a38 : R.string.e8);
            // The same list instance is republished after its items were changed in place.
            getLiveData().postValue(list);

        }
    }
}
