/*
 * Tracks a PK flow as an integer LiveData. The value is 0 at construction and after cancelPk or
 * resetState, 1 after startPk records a room and user id, and 2 after finishPk. respondPk sends a
 * response over the shared socket only while the value is 1, using the ids from the last startPk.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import jx.soc.BaseSocket;
import app.viewmodel2.DialogViewModel;

/**
 * PK 状态管理
 */
public final class PkStateViewModel extends DialogViewModel {

    public static final Companion Companion = new Companion();

    private final MutableLiveData<Integer> state = new MutableLiveData<>();

    private long pkRoomId;
    private long pkUserId;

    public PkStateViewModel(Application app) {
        super(app);
        // Seeds 0 so isIdle reads true and respondPk does nothing before any startPk.
        state.setValue(0);
    }

    public final void respondPk() {
        Integer value = state.getValue();
        if (value != null && value == 1) {
            // Reached only while the value is 1, which only startPk sets, so the ids come from
            // that call; the leading 2 is passed through as it is.
            BaseSocket.getInstance().responsePk(2, pkRoomId, pkUserId);
        }
    }

    public final MutableLiveData<Integer> getState() {
        return state;
    }

    public final boolean isIdle() {
        Integer value = state.getValue();
        return value != null && value == 0;
    }

    public final void cancelPk() {
        state.setValue(0);
    }

    public final void resetState() {
        state.setValue(0);
    }

    public final void startPk(long roomId, long userId) {
        state.setValue(1);
        this.pkRoomId = roomId;
        this.pkUserId = userId;
    }

    public final void finishPk() {
        state.setValue(2);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
