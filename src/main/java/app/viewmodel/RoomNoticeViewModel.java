/*
 * Backs a dialog showing a family room's info and notice. loadRoomInfo fetches the room for userId
 * into roomInfo and notice; publishNotice uploads new text and on success writes it into notice;
 * uploadHeadPicture posts an image as a form. The two upload methods return the lifecycle-bound
 * stream without subscribing, so nothing is sent until the caller subscribes and handles the
 * result.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.error.ErrorToaster;

import java.io.File;

import app.http.RxHttp;

import app.live.model.FamilyRoster;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import app.viewmodel2.DialogViewModel;

import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.TypesJVMKt;

public final class RoomNoticeViewModel extends DialogViewModel {

    /**
     * Must be set before loadRoomInfo; defaults to 0.
     */
    private long userId;
    private final MutableLiveData<FamilyRoster> roomInfo = new MutableLiveData<>();
    private final MutableLiveData<String> notice = new MutableLiveData<>();

    public RoomNoticeViewModel(Application application) {
        super(application);
    }

    public long getUserId() {
        return userId;
    }

    public MutableLiveData<FamilyRoster> getRoomInfo() {
        return roomInfo;
    }

    public MutableLiveData<String> getNotice2() {
        return notice;
    }

    public ObservableLife<String> publishNotice(final String content) {
        Observable<String> request = RxHttp.post("/Living/UploadFamilyNotice").add("roomid", UserInfoHolder.get().getRoomId()).add("content", content)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)));
        // doOnNext sits before lifeOnMain and may run off the main thread, hence postValue; the
        // notice takes the sent content, not the server's reply.
        Observable<String> query = request.doOnNext(it -> getNotice2().postValue(content));
        return KotlinExtensionKt.lifeOnMain(query, this);
    }

    public void loadRoomInfo() {
        Observable<FamilyRoster> query = RxHttp.get("/Room/GetMyRoomInfo").add("useridx", userId)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(FamilyRoster.class)));
        ObservableLife<FamilyRoster> scope = KotlinExtensionKt.lifeOnMain(query, this);
        scope.subscribe(it -> {
            // roomInfo is set before notice, and the notice is read through getFamilyInfo, which
            // is expected to be present.
            getRoomInfo().setValue(it);
            getNotice2().setValue(it.getFamilyInfo().getNotice());
        }, throwable -> ErrorToaster.showError(throwable, R.string.lb));
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ObservableLife<String> uploadHeadPicture(File file) {
        // The file goes in a multipart form under "picture".
        Observable<String> query = RxHttp.postForm("/Living/UploadFamilyHead").add("roomid", UserInfoHolder.get().getIdx()).addFile("picture", file)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)));

        return KotlinExtensionKt.lifeOnMain(query, this);
    }
}
