package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api.FansApi;

import com.rxjava.rxlife.e_2;

import java.util.ArrayList;
import java.util.List;

import app.http.s_2;
import app.http.x_2;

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

import reactive.n_2;

public final class UserInfoViewModel extends DialogViewModel {

   private final MutableLiveData<List<AlbumPhoto>> albumLiveData = new MutableLiveData<>();
   private final MutableLiveData<UserDetail> userInfoLiveData = new MutableLiveData<>();
   private final MutableLiveData<List<RankEntry>> rankListLiveData = new MutableLiveData<>();
   private final MutableLiveData<OnlineUser> onlineUserLiveData = new MutableLiveData<>();
   /**
    * Starts at 0; every load method sends it, so set it before loading.
    */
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
      n_2<UserDetail> flowable = FansApi.INSTANCE.getUserInfo(this.userIdx);
      e_2.d(flowable, this).b(userInfo -> userInfoLiveData.setValue(userInfo));
   }

   public final void loadAlbumList() {
      x_2 call = x_2.M(s_2.j.b("/UserInfo/GetAlbumList"), "useridx", this.userIdx, false, 4, null);
      n_2 flowable = call.k(TypesJVMKt.getJavaType(Reflection.typeOf(List.class,
            KTypeProjection.Companion.invariant(Reflection.typeOf(AlbumPhoto.class)))))
         .F(new ArrayList<>());
      // The cast matches the List<AlbumPhoto> type requested above.
      e_2.j(flowable, this).b(o -> this.albumLiveData.setValue((List<AlbumPhoto>) o));
   }

   /**
    * 加载用户在线信息
    */
   public final void loadOnlineUser() {
      x_2 call = x_2.M(s_2.j.b("/Room/GetOnlineUserInfo"), "useridx", this.userIdx, false, 4, null);
      n_2<OnlineUser> flowable = call.k(TypesJVMKt.getJavaType(Reflection.typeOf(OnlineUser.class)));
      e_2.j(flowable, this).b(noble -> onlineUserLiveData.setValue(noble));
   }

   /**
    * 加载用户排行
    */
   public final void loadRankList() {
      // Always ranktype 2 and page 1, so only the first page of this ranking is shown here, with
      // UserInfoHolder's idx as curuseridx.
      x_2 call = x_2.M(x_2.M(x_2.M(x_2.M(s_2.j.b("/Rank/UserRankData"),
            "ranktype", 2, false, 4, null),
            "page", 1, false, 4, null),
            "useridx", this.userIdx, false, 4, null),
            "curuseridx", UserInfoHolder.get().getIdx(), false, 4, null);
      // RankListMapper turns a null rank list into an empty one, so observers get a list rather
      // than null.
      n_2 flowable = call.k(TypesJVMKt.getJavaType(Reflection.typeOf(RankResult.class)))
         .B(o -> RankListMapper.INSTANCE.invoke((RankResult) o))
         .F(new ArrayList<>());
      e_2.j(flowable, this).b(o -> rankListLiveData.setValue((List<RankEntry>) o));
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
