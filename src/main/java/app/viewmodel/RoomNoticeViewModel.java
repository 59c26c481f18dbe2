package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.j_2;

import errors.ErrorToaster;

import java.io.File;

import app.http.s_2;
import app.http.v_2;
import app.http.w_2;
import app.http.x_2;

import app.live.model.FamilyRoster;
import app.live.model.UserSession;
import jx.lv.gt.R;
import app.viewmodel2.DialogViewModel;

import nf.z_2;

import reactive.n_2;

import tf.p_2;

/**
 * Holds room info and its notice separately, so the notice can change without reloading the room.
 */
public final class RoomNoticeViewModel extends DialogViewModel {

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

    public j_2<String> publishNotice(final String content) {
        n_2<String> request = w_2.M(w_2.M(s_2.j.c("/Living/UploadFamilyNotice"), "roomid",
                UserSession.get().getRoomId(), false, 4, null), "content", content, false, 4, null)
                .k(p_2.f(z_2.k(String.class)));
        // Posts the local content rather than the server's reply, so the shown notice is exactly
        // what was sent.
        n_2<String> query = request.i(it -> getNotice2().postValue(content));
        return e_2.j(query, this);
    }

    public void loadRoomInfo() {
        // userId must be set before this call. Otherwise 0 is sent as "useridx".
        n_2<FamilyRoster> query = x_2.M(s_2.j.b("/Room/GetMyRoomInfo"), "useridx", userId, false, 4, null)
                .k(p_2.f(z_2.k(FamilyRoster.class)));
        j_2<FamilyRoster> scope = e_2.j(query, this);
        scope.c(it -> {
            // setValue must run on the main thread, unlike the postValue used in publishNotice.
            getRoomInfo().setValue(it);
            // Replaces any notice posted by publishNotice with the server's value.
            getNotice2().setValue(it.getFamilyInfo().getNotice());
        }, throwable -> ErrorToaster.showError(throwable, R.string.lb));
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public j_2<String> uploadHeadPicture(File file) {
        // The "roomid" field here carries the session's getIdx() value, not getRoomId() as in
        // publishNotice.
        n_2<String> query = v_2
                .Q(s_2.j.d("/Living/UploadFamilyHead").K("roomid", UserSession.get().getIdx()), "picture", file, null, 4, null)
                .k(p_2.f(z_2.k(String.class)));

        return e_2.j(query, this);
    }
}
