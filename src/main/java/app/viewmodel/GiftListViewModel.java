/*
 * Pages through donate items for a category by posting the category id, the page index and a fixed
 * page size of 20, then feeding each page into the base class's paging logic. setCategoryId should
 * be called before load, because the id is read into every request and stays 0 until then.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.http.RxHttp;
import app.http.RxHttpJsonParam;

import app.live.model.Donate;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

public final class GiftListViewModel extends PagedListViewModel<Donate> {
   private int categoryId;

   public GiftListViewModel(Application app) {
      super(app);
   }

   @Override
   public void load(int page, int pageSize) {
      RxHttpJsonParam call = RxHttp.post("http://api.example/essay/v1/giftList").add("id", String.valueOf(this.categoryId)).add("pageIndex", String.valueOf(page)).add("pageSize", "20");
      Observable<ListResponse<Donate>> flowable = call.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class,
            KTypeProjection.Companion.invariant(Reflection.typeOf(Donate.class)))));
      KotlinExtensionKt.lifeOnMain(flowable, this).subscribe(
         (ListResponse<Donate> list) -> {
            // Stores the server's total page count in the base class's maxPage before handing the
            // page on; unlike the article list, no block-list filtering is applied.
            this.maxPage = list.getTotalPage();
            this.onLoadSuccess(page, list.getList());
         },
         throwable -> {
            this.onLoadError(page, throwable);
         }
      );
   }

   public final void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
   }
}
