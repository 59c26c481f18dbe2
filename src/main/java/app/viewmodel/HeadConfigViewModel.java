/*
 * Lists bag items of category 4 as head configurations through the base paging logic and lets the
 * user apply or remove one. cancelOrUseConfig sends the request, then rewrites the use flag on
 * every loaded item, updates the head id held in UserInfoHolder and republishes the list. The
 * caller's onSubscribe and onFinally hooks run around the request.
 */
package app.viewmodel;

import android.app.Application;

import app.api.FansApi;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.live.model.BagItem3;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

import app.util.ToastUtils;

public final class HeadConfigViewModel extends PagedListViewModel<BagItem3> {
   public HeadConfigViewModel(Application app) {
      super(app);
   }

   @Override
   public void load(int page, int pageSize) {
      Observable<ListResponse<BagItem3>> flowable = FansApi.INSTANCE.getBagItems(4, page, BagItem3.class);
      KotlinExtensionKt.lifeOnMain(flowable, this).subscribe(
         (ListResponse<BagItem3> list) -> {
            this.maxPage = list.getTotalPage();
            this.onLoadSuccess(page, list.getList());
         },
         throwable -> {
            this.onLoadError(page, throwable);
         }
      );
   }

   /**
    * 取消或使用头像配置
    *
    * @param action 1 使用 2 取消
    * @param configId 配置id
    */
   public final void cancelOrUseConfig(final int action, final int configId, io.reactivex.rxjava3.functions.Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe, io.reactivex.rxjava3.functions.Action onFinally) {
      // observeOn comes before the hooks, so onFinally runs on the main thread after success,
      // error or disposal.
      Observable<String> flowable = FansApi.INSTANCE.cancelOrUse(action, configId)
         .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
         .doOnSubscribe(onSubscribe)
         .doFinally(onFinally);
      KotlinExtensionKt.lifeOnMain(flowable, this)
         .subscribe(
            (String response) -> {
               // 切换该 configId 对应的使用状态
               for (BagItem3 item : getList()) {
                  // Applying marks as in use only the item whose id equals configId, and it stores
                  // that item's configId as the head id; e.g. ids [5, 7, 9] with configId 7 leave
                  // only item 7 in use. Any other action clears every item.
                  if (action == 1) {
                     boolean use = item.getId() == configId;
                     item.setUse(use);
                     if (use) {
                        UserInfoHolder.get().setHeadId(item.getConfigId());
                     }
                  } else {
                     item.setUse(false);
                  }
               }
               // Only action 2 resets the head id to 0; any other non-1 value clears the flags but
               // keeps the head id.
               if (action == 2) {
                  UserInfoHolder.get().setHeadId(0);
               }
               ToastUtils.showShortResource(action == 1 ? R.string.a38 : R.string.e8);
               getLiveData().postValue(getList());
            },
            throwable -> ReportError.INSTANCE.invoke(throwable)
         );
   }
}
