/*
 * Lists the bag items fetched through FansApi page by page and switches which one is in use. load
 * stores the server's total page count in maxPage before passing the page on. setUseStatus sends
 * the use or cancel request, runs the caller's subscribe and finish hooks, then rewrites the use
 * flags of the loaded items and the level kept in UserInfoHolder.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.net.ErrorHandler;
import app.api.FansApi;

import java.util.List;

import app.live.model.BagGoods;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import response.ListResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import app.util.ToastUtils;

public final class MemberViewModel extends PagedListViewModel<BagGoods> {

    public MemberViewModel(Application app) {
        super(app);
    }

    @Override
    public void load(final int page, int pageSize) {
        Observable<ListResponse<BagGoods>> query = FansApi.INSTANCE
                .getBagList(3, page, BagGoods.class);
        KotlinExtensionKt.lifeOnMain(query, this).subscribe(it -> {
            // maxPage is set first so it is already current when onLoadSuccess runs.
            maxPage = it.getTotalPage();
            onLoadSuccess(page, it.getList());
        }, it -> onLoadError(page, it));
    }

    /**
     * Status 1 marks the item whose id matches as the only one in use and copies its config id
     * into the user's level; any other status clears every flag, and status 2 also resets the
     * level to 0. Example: status 1 with id 7 sets use on item 7 and clears it on all others.
     */
    public void setUseStatus(final int status,
                             final int id,
                             io.reactivex.rxjava3.functions.Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe,
                             io.reactivex.rxjava3.functions.Action onFinally) {
        Observable<String> query = FansApi.INSTANCE
                .cancelOrUse(status, id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doFinally(onFinally);
        // doOnSubscribe and doFinally wrap the request, so onFinally runs after success, error or
        // disposal alike.
        KotlinExtensionKt.lifeOnMain(query, this).subscribe(result -> {
            List<BagGoods> list = getList();
            for (BagGoods item : list) {
                if (status == 1) {
                    boolean use = item.getId() == id;
                    item.setUse(use);
                    if (use) {
                        UserInfoHolder.get().setLevel(item.getConfigId());
                    }
                } else {
                    item.setUse(false);
                }
            }

            if (status == 2) {
                UserInfoHolder.get().setLevel(0);
            }

            int resource = status == 1 ? R.string.a38 : R.string.e8;
            ToastUtils.showShortResource(resource);
            // The list is changed in place and then posted again as the same instance.
            getLiveData().postValue(list);
        }, throwable -> new ErrorHandler(throwable).handle());
    }
}
