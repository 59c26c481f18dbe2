/*
 * Pages through a user's rank data and accumulates it into one RankResult held in rankLiveData.
 * refresh and refreshRankList reset currentPage to 1 and reload, and loadNextPage requests
 * currentPage until it passes maxPage. Each successful page is merged by mergeRankData, which also
 * advances currentPage. userIdx defaults to -1 and rankType to 1, and both are read into every
 * request.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.error.ErrorToaster;

import java.util.ArrayList;
import java.util.List;

import app.http.RxHttp;

import app.live.model.RankEntry;
import app.live.model.RankResult;
import app.live.model.UserInfoHolder;
import app.live.model.UserSummary;
import jx.lv.gt.R;
import app.viewmodel2.PagingBase;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.TypesJVMKt;

import app.util.ToastUtils;
import app.util.CommonUtils;

public final class UserRankViewModel extends PagingBase {
   private final MutableLiveData<RankResult> rankLiveData = new MutableLiveData<>();

   private long userIdx = -1;
   private int rankType = 1;

   public UserRankViewModel(Application app) {
      super(app);
   }

   public final long getUserIdx() {
      return this.userIdx;
   }

   public final void setUserIdx(long userIdx) {
      this.userIdx = userIdx;
   }

   public final MutableLiveData<RankResult> getRankLiveData() {
      return this.rankLiveData;
   }

   /**
    * 从LiveData中获取数据，如果为空则创建一个默认对象。
    */
   public final RankResult getRankData() {
      RankResult data = this.rankLiveData.getValue();
      if (data == null) data = new RankResult();
      if (data.getRankList() == null) {
         data.setRankList(new ArrayList<RankEntry>());
      }
      if (data.getMyRankData() == null) {
         data.setMyRankData(new UserSummary());
      }
      return data;
   }

   public final int getRankType() {
      return this.rankType;
   }

   public final void setRankType(int rankType) {
      this.rankType = rankType;
   }

   /**
    * 合并一页数据到当前的数据中
    */
   private void mergeRankData(int requestPage, RankResult newData) {
      RankResult current = this.getRankData();
      current.setTotalPage(newData.getTotalPage());
      current.setAllPrice(newData.getAllPrice());
      // The server's myRankData may be null, so the null checks below refill it after this
      // overwrite.
      current.setMyRankData(newData.getMyRankData());
      current.setRankInfo(newData.getRankInfo());
      if (current.getRankList() == null) {
         current.setRankList(new ArrayList<RankEntry>());
      }
      if (current.getMyRankData() == null) {
         current.setMyRankData(new UserSummary());
      }
      // Page 1 replaces the list and later pages are appended, so after pages 1 and 2 the list
      // holds both.
      if (requestPage == 1) {
         List<RankEntry> rank = current.getRankList();
         if (rank != null) rank.clear();
      }
      CommonUtils.addAllUnique(current.getRankList(), newData.getRankList());
      currentPage++;
      this.rankLiveData.postValue(current);
   }

   private void loadRankPage(final int requestPage) {
      ObservableLife<RankResult> scope = KotlinExtensionKt.lifeOnMain(RxHttp.get("/Rank/UserRankData").add("ranktype", rankType).add("page", requestPage).add("useridx", userIdx).add("curuseridx", UserInfoHolder.get().getIdx())
         .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(RankResult.class))), this);
      scope.subscribe(result -> {
         maxPage = result.getTotalPage();
         mergeRankData(requestPage, result);
      }, throwable -> {
         // On failure the current data is republished so observers still get an emission, and an
         // error toast is shown; currentPage is left as it is.
         rankLiveData.postValue(getRankData());
         ErrorToaster.show(throwable, R.string.ue);
      });
   }

   /** 刷新排行（忽略当前位置，强制从第一页重载） */
   public void refresh() {
      currentPage = 1;
      loadRankPage(1);
   }

   public boolean loadNextPage() {
      // With maxPage 3 and currentPage 2, successive calls load pages 2 and 3; once currentPage
      // reaches 4, a toast is shown and false is returned without a request.
      int page = currentPage;
      if (page > maxPage) {
         ToastUtils.showShortResource(R.string.bc);
         return false;
      }
      loadRankPage(page);
      return true;
   }

   /** 刷新排行列表（等同于 refresh） */
   public void refreshRankList() {
      currentPage = 1;
      loadRankPage(1);
   }
}
