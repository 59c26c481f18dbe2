/*
 * Fetches four independent pieces of a user's profile, namely details, album photos, online status
 * and rank entries, each into its own LiveData for the view to observe. Every loader reads
 * userIdx, so setUserIdx must come first; it stays 0 otherwise. Requests are bound to this view
 * model's scope and delivered on the main thread, which lets the handlers call setValue. The
 * loaders handle failure differently: details and online status swallow errors and leave their
 * LiveData unchanged, while album and rank emit an empty list instead.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.FansApi;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.ArrayList;
import java.util.List;

import app.http.RxHttp;
import app.http.RxHttpNoBodyParam;

import app.live.model.AlbumPhoto;
import app.live.model.OnlineUser;
import app.live.model.RankEntry;
import app.live.model.RankResult;
import app.live.model.UserDetail;
import app.live.model.UserInfoHolder;
import app.viewmodel2.DialogViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.core.Observable;

public final class UserInfoViewModel extends DialogViewModel {

   private final MutableLiveData<List<AlbumPhoto>> albumLiveData = new MutableLiveData<>();
   private final MutableLiveData<UserDetail> userInfoLiveData = new MutableLiveData<>();
   private final MutableLiveData<List<RankEntry>> rankListLiveData = new MutableLiveData<>();
   private final MutableLiveData<OnlineUser> onlineUserLiveData = new MutableLiveData<>();
   private long userIdx;

   public UserInfoViewModel(Application app) {
      super(app);
   }

   public final MutableLiveData<List<AlbumPhoto>> getAlbumLiveData() {
      return albumLiveData;
   }

   public final long getUserIdx() {
      return userIdx;
   }

   public final void setUserIdx(long userIdx) {
      this.userIdx = userIdx;
   }

   public final void loadUserInfo() {
      Observable<UserDetail> flowable = FansApi.INSTANCE.getUserInfo(this.userIdx);
      // Errors are ignored, so the LiveData keeps its previous value, which is null if nothing was
      // loaded yet.
      KotlinExtensionKt.lifeOnMain(flowable, this).subscribe(userInfo -> userInfoLiveData.setValue(userInfo), throwable -> { });
   }

   public final void loadAlbumList() {
      RxHttpNoBodyParam call = RxHttp.get("/UserInfo/GetAlbumList").add("useridx", this.userIdx);
      // onErrorReturnItem turns any failure into an empty list, so observers always receive a
      // value.
      Observable flowable = call.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(List.class,
            KTypeProjection.Companion.invariant(Reflection.typeOf(AlbumPhoto.class)))))
         .onErrorReturnItem(new ArrayList<>());
      KotlinExtensionKt.lifeOnMain(flowable, this).subscribe(o -> this.albumLiveData.setValue((List<AlbumPhoto>) o));
   }

   /**
    * 加载用户在线信息
    */
   public final void loadOnlineUser() {
      RxHttpNoBodyParam call = RxHttp.get("/Room/GetOnlineUserInfo").add("useridx", this.userIdx);
      Observable<OnlineUser> flowable = call.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(OnlineUser.class)));
      // As with user details, a failure leaves onlineUserLiveData as it was.
      KotlinExtensionKt.lifeOnMain(flowable, this).subscribe(noble -> onlineUserLiveData.setValue(noble), throwable -> { });
   }

   /**
    * 加载用户排行
    */
   public final void loadRankList() {
      // Always asks for the first page of rank type 2, sending the signed-in user's idx as
      // curuseridx alongside the viewed user.
      RxHttpNoBodyParam call = RxHttp.get("/Rank/UserRankData").add("ranktype", 2).add("page", 1).add("useridx", this.userIdx).add("curuseridx", UserInfoHolder.get().getIdx());
      Observable flowable = call.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(RankResult.class)))
         .map(o -> RankListMapper.INSTANCE.invoke((RankResult) o))
         .onErrorReturnItem(new ArrayList<>());
      KotlinExtensionKt.lifeOnMain(flowable, this).subscribe(o -> rankListLiveData.setValue((List<RankEntry>) o));
   }

   public final MutableLiveData<OnlineUser> getOnlineUserLiveData() {
      return onlineUserLiveData;
   }

   public final MutableLiveData<List<RankEntry>> getRankListLiveData() {
      return rankListLiveData;
   }

   public final MutableLiveData<UserDetail> getUserInfoLiveData() {
      return userInfoLiveData;
   }
}
