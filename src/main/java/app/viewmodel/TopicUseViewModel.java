/*
 * Paged list of MountItem entries plus a toggle that marks which one is in use. load fetches each
 * page through FansApi, records the total page count in maxPage and hands the items to
 * onLoadSuccess. toggleTopicUse sends the change, then updates the use flags of the items already
 * in the list and republishes the list on success. Failures are handled by ShowErrorFunction.
 */
package app.viewmodel;

import android.app.Application;

import response.ListResponse;
import app.api.FansApi;
import app.util.ToastUtils;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.List;

import app.live.model.MountItem;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class TopicUseViewModel extends PagedListViewModel<MountItem> {
    public TopicUseViewModel(Application app) {
        super(app);
    }

    @Override
    public void load(int page, int pageSize) {
        // The page number is passed through and pageSize is not used; the fixed first argument is
        // passed as given.
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(FansApi.INSTANCE.fetchList(2, page, MountItem.class), this);
        scope.subscribe((Consumer<? super Object>) value -> {
            ListResponse<MountItem> response = (ListResponse<MountItem>) value;
            maxPage = response.getTotalPage();
            onLoadSuccess(page, response.getList());
        }, (Consumer<? super Throwable>) throwable -> onLoadError(page, throwable));
    }

    public final void toggleTopicUse(final int type, final int id,
                                     Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe,
                                     Action onFinally) {
        // The caller's onSubscribe runs when the request starts. onFinally runs once after
        // success, error or disposal, so the pair can bracket a progress indicator.
        Observable<String> cancelOrUseFlowable = FansApi.INSTANCE.cancelOrUse(type, id)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doFinally(onFinally);
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(cancelOrUseFlowable, this);
        Function1 onNextFn = new Function1() {
            @Override
            public Object invoke(Object o) {
                this.invoke((String) o);
                return Unit.INSTANCE;
            }

            public final void invoke(String response) {
                // type 1 marks only the item with the given id as in use; otherwise all are cleared
                List<MountItem> list = getList();
                for (MountItem item : list) {
                    if (type == 1) {
                        item.setUse(item.getId() == id);
                    } else {
                        item.setUse(false);
                    }
                }
                // Which confirmation string is shown follows the same type check as the flags.
                ToastUtils.show(type == 1 ? R.string.a38 : R.string.e8);
                // The items are modified in place and the same list instance is republished.
                getLiveData().postValue(list);
            }
        };
        Consumer onNext = onNextFn::invoke;
        Function1 onError = ShowErrorFunction.INSTANCE;
        scope.subscribe(onNext, (Consumer<? super Throwable>) onError::invoke);
    }
}
