package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.http.RxHttp;
import app.http.w_2;

import app.live.model.Donate;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

public final class GiftListViewModel extends PagedListViewModel<Donate> {
   /**
    * Sent as the "id" parameter; stays 0 until setCategoryId is called.
    */
   private int categoryId;

   public GiftListViewModel(Application app) {
      super(app);
   }

   @Override
   public void load(int page, int pageSize) {
      w_2 call = w_2.M(w_2.M(w_2.M(RxHttp.j.c("http://api.example/essay/v1/giftList"),
            "id", String.valueOf(this.categoryId), false, 4, null),
            "pageIndex", String.valueOf(page), false, 4, null),
            "pageSize", "20", false, 4, null);
      Observable<ListResponse<Donate>> flowable = call.k(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class,
            KTypeProjection.Companion.invariant(Reflection.typeOf(Donate.class)))));
      KotlinExtensionKt.j(flowable, this).c(
         (ListResponse<Donate> list) -> {
            // Set before handleList so paging stops at the server's total; failures go to
            // handleError with the page that failed.
            this.maxPage = list.getTotalPage();
            this.handleList(page, list.getList());
         },
         throwable -> {
            this.handleError(page, throwable);
         }
      );
   }

   public final void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
   }
}
