/*
 * Loads a paged list of articles for one peer, optionally filtered by a hot flag, and publishes
 * the accumulated list through the base class's LiveData. load requests a page, drops entries
 * whose author is on the block list, stores the total page count in maxPage and hands the rest to
 * onLoadSuccess, which resets the list on page 1 and advances currentPage. peerIdx and hot should
 * be set before load, because both are read into every request. deleteArticle and likeArticle act
 * on single articles, and only deleteArticle updates the shown list itself.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.core.BlackListManager;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import app.http.RxHttp;

import app.live.model.Article;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import response.ListResponse;

import app.util.ToastUtils;
import app.util.CommonUtils;

public final class ArticleListViewModel extends PagedListViewModel {
   /**
    * Sent as the peeridx query parameter; it stays 0 until setPeerIdx is called.
    */
   private long peerIdx;
   private int hot;

   public ArticleListViewModel(Application app) {
      super(app);
   }

   public final void setPeerIdx(long peerIdx) {
      this.peerIdx = peerIdx;
   }

   public final void setHot(int hot) {
      this.hot = hot;
   }

   @Override
   protected void onLoadSuccess(int page, List fullList) {
      List<Article> list = this.getList();

      // On a first-page load the old contents are discarded, except the leading entry when its
      // unread count is positive; e.g. [A(unread 3), B, C] becomes [A] before the new page is
      // appended, while A with count 0 leaves the list empty.
      if (page == 1) {
         Article unreadHeader = CollectionsKt.firstOrNull(list);
         list.clear();
         if (unreadHeader != null && unreadHeader.getUnreadCount() > 0) {
            list.add(unreadHeader);
         }
      }

      CommonUtils.addAllUnique(list, fullList);
      // The base class page cursor advances only here, after a successful load.
      currentPage++;
      MutableLiveData<List<?>> liveData = this.getLiveData();
      liveData.setValue(list);
   }

   @Override
   public void load(final int page, int pageSize) {
      // lifeOnMain ties the request to this view model's scope and delivers results on the main
      // thread, which is why the success path can call setValue directly.
      ObservableLife<ListResponse<Article>> scope = KotlinExtensionKt.lifeOnMain(RxHttp.get("http://api.example/essay/v2/get").add("peeridx", String.valueOf(this.peerIdx)).add("pageIndex", String.valueOf(page)).add("pageSize", "20").add("hot", this.hot)
            .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class,
               KTypeProjection.Companion.invariant(Reflection.typeOf(Article.class))))), this);
      scope.subscribe(
            response -> {
               this.maxPage = response.getTotalPage();
               // Blocked authors are removed from the response list in place before it is merged,
               // and the loop is skipped entirely when the block list is empty.
               if (!BlackListManager.INSTANCE.isBlackListEmpty()) {
                  for (Iterator<Article> iterator = response.getList().iterator(); iterator.hasNext(); ) {
                     Article item = iterator.next();

                     if (BlackListManager.isBlocked(item.getUseridx())){
                        iterator.remove();
                     }
                  }
               }
               this.onLoadSuccess(page, response.getList());
            },
            throwable -> {
               onLoadError(page, throwable);
            }
         );
   }

   public final void deleteArticle(final Article article) {
      KotlinExtensionKt.lifeOnMain(RxHttp.post("http://api.example/essay/v1/del").add("id", String.valueOf(article.getId()))
         .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this)
         .subscribe(
            response -> {
               // The article is removed from the local list only after the server confirms, then
               // the list is republished via postList; errors go to ShowErrorToast and leave the
               // list untouched.
               this.getList().remove(article);
               this.postList();
               ToastUtils.showShortResource(R.string.ie);
            },
            throwable -> ShowErrorToast.INSTANCE.invoke(throwable)
         );
   }

   /**
    * Returns the lifecycle-bound request unsubscribed, so the caller supplies the success and
    * error handling.
    */
   public final ObservableLife<String> likeArticle(Article article) {
      return KotlinExtensionKt.lifeOnMain(RxHttp.post("http://api.example/essay/v1/like").add("id", String.valueOf(article.getId()))
         .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this);
   }
}
