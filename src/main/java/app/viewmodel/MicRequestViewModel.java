/*
 * Holds the state of a mic-request dialog: a LiveData list of UserCard requests, the current
 * RoomInfo, per-user mute and lock flags, a selected index and a notice text. The add and remove
 * methods change the one list instance held by the LiveData and set it back, so observers are
 * notified even though the reference stays the same. Those methods use setValue and so must run on
 * the main thread.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.live.model.RoomInfo;
import app.live.model.UserCard;
import jx.lv.gt.R;
import app.viewmodel2.DialogViewModel;

import app.base.LiveApplication;

public final class MicRequestViewModel extends DialogViewModel {

    // 上麦请求列表
    private final MutableLiveData<List<UserCard>> requestList;

    private final MutableLiveData<RoomInfo> roomInfo;

    /**
     * Keyed by a Long id, in insertion order; the maps are handed out as they are, callers write
     * into them directly, and no LiveData signals those changes.
     */
    private final Map<Long, Boolean> muteStates;
    private final Map<Long, Boolean> lockStates;

    /**
     * -1 means nothing is selected; nothing here checks the index against the list size.
     */
    private int selectedIndex;

    /**
     * Null until setNotice is called, and while null getNotice returns the default_notice string
     * resource; setting null again restores that fallback.
     */
    private String notice;

    public MicRequestViewModel(Application application) {
        super(application);

        // Seeded with an empty list so the requireNonNull calls below succeed unless something
        // later sets the value to null.
        this.requestList = new MutableLiveData<>(new ArrayList<>());
        this.roomInfo = new MutableLiveData<>();
        this.muteStates = new LinkedHashMap<>();
        this.lockStates = new LinkedHashMap<>();
        this.selectedIndex = -1;
    }

    public final void addRequest(UserCard mvRequestUpPhone) {
        List<UserCard> list = Objects.requireNonNull(requestList.getValue());
        list.add(mvRequestUpPhone);
        // Setting the same mutated instance back still triggers observers, but an observer
        // comparing old and new references sees no difference.
        requestList.setValue(list);
    }

    public final void addRequests(List<UserCard> mvRequestUpPhoneList) {
        List<UserCard> list = Objects.requireNonNull(requestList.getValue());
        list.addAll(mvRequestUpPhoneList);
        requestList.setValue(list);
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final MutableLiveData<RoomInfo> getRoomInfoLive() {
        return roomInfo;
    }

    public final MutableLiveData<List<UserCard>> getRequestList() {
        return requestList;
    }

    public final String getNotice() {
        if (notice == null) {
            String noticeStr = LiveApplication.getInstance().getString(R.string.default_notice);
            return noticeStr;
        } else {
            return this.notice;
        }
    }

    public final Map<Long, Boolean> getLockStates() {
        return lockStates;
    }

    public final Map<Long, Boolean> getMuteStates() {
        return muteStates;
    }

    public final void removeRequest(long userIdx) {
        List<UserCard> list = Objects.requireNonNull(requestList.getValue());
        Iterator<UserCard> iterator = list.iterator();
        while (iterator.hasNext()) {
            UserCard next = iterator.next();
            // Removes every card with this user index, not only the first; if none match,
            // observers are still notified with the unchanged list.
            if (next.getUserIdx() == userIdx) {
                iterator.remove();
            }
        }
        requestList.setValue(list);
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public final void setNotice(String notice) {
        this.notice = notice;
    }

    public final void setRoomInfo(RoomInfo mvRoomInfo) {
        roomInfo.setValue(mvRoomInfo);
    }
}
