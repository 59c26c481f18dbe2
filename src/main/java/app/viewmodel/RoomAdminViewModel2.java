/*
 * Lists a room's administrators with a GET request and removes one with a POST, keeping the paged
 * list in step. load fetches the list for roomId and hands it to the paging base class. On success
 * removeAdministrator drops the entry from the current list, republishes it and shows a toast, and
 * a failure shows an error toast. Title, subtitle and hint are LiveData that start as empty
 * strings.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.List;

import app.error.ErrorToaster;

import app.http.RxHttp;

import app.live.model.JoinedRoomUser;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import app.util.ToastUtils;

/**
 * 房间管理员
 */
public final class RoomAdminViewModel2 extends PagedListViewModel<JoinedRoomUser> {

    /**
     * Defaults to 0; set it through setRoomId before load or removeAdministrator.
     */
    private long roomId;
    private MutableLiveData<String> titleLive = new MutableLiveData<>("");
    private MutableLiveData<String> subtitleLive=new MutableLiveData<>("");
    private MutableLiveData<String> hintLive=new MutableLiveData<>("");


    public RoomAdminViewModel2(Application app) {
        super(app);
    }


    @Override
    public void load(int page, int pageNo) {
        // The request carries no paging parameters, so every call fetches the same list; page is
        // only passed back to the base class so it knows which load finished.
        KotlinExtensionKt.lifeOnMain(RxHttp.get("/Living/GetRoomAdministrator")
                .addParam("roomid", roomId)
                .addParam("type", 1)
                .<List<JoinedRoomUser>>toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(JoinedRoomUser.class)))))
                , this)
                .subscribe(list -> onRequestSuccess(page, list), throwable -> onRequestError(page, throwable));
    }

    /**
     * Both forward straight to the base class callbacks with the same page value.
     */
    private void onRequestSuccess(int page, List<JoinedRoomUser> joinedRoomUsers) {
        onLoadSuccess(page, joinedRoomUsers);
    }

    private void onRequestError(int page, Throwable throwable) {
         onLoadError(page, throwable);
    }

    public MutableLiveData<String> getHint() {
        return hintLive;
    }

    public MutableLiveData<String> getTitle() {
        return titleLive;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitleLive;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void removeAdministrator(JoinedRoomUser familyManage) {
        // fromidx is the current user's index from UserInfoHolder; the reply is read as a String,
        // and any successful emission counts as a removal.
        KotlinExtensionKt.lifeOnMain(RxHttp.post("/Living/DelRoomAdministrator")
                .addParam("roomid", roomId)
                .addParam("useridx", familyManage.getUseridx())
                .addParam("fromidx", UserInfoHolder.get().getIdx())
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)))
                , this)
                .subscribe(s -> {
                    List<JoinedRoomUser> list = getList();
                    // List.remove matches with equals on JoinedRoomUser, so the argument must
                    // equal an entry in the current list; if none matches, nothing is removed but
                    // the list is still republished.
                    list.remove(familyManage);
                    // postValue republishes the same list instance so observers refresh, applied
                    // later on the main thread.
                    getLiveData().postValue(list);
                    ToastUtils.showShortResource(R.string.remove_admin_success);
                }, t -> {
                    ErrorToaster.showError(t, R.string.remove_admin_failed);
                });
    }
}
