package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.live.model.LiveRoom;

import app.http.s_2;
import app.http.w_2;

import nf.z_2;

import rc.b_2;

import reactive.n_2;

import tf.l_2;
import tf.p_2;

public final class FollowedRooms {
    public static final FollowedRooms INSTANCE = new FollowedRooms();

    // Cached ids of the rooms the user follows, observable through getRoomIds().
    private static final MutableLiveData<List<Long>> rooms = new MutableLiveData<List<Long>>(new ArrayList<>());

    private FollowedRooms() {}

    public static final MutableLiveData<List<Long>> getRoomIds() {
        return rooms;
    }

    /**
     * Forget every followed id.
     */
    public static final void clearRoomIds() {
        List<Long> current = rooms.getValue();
        // Nothing cached yet, nothing to forget.
        if (current == null) {
            return;
        }
        current.clear();
    }

    /**
     * Fetch the followed list from /Fans/GetMyFollowMoreRoomList and replace
     * the cache. On failure the cache is replaced with an empty list.
     */
    public static final void fetchFollowedRooms() {
        s_2.j.c("/Fans/GetMyFollowMoreRoomList")
                .k(p_2.f(
                        z_2.d(
                                z_2.l(List.class,
                                        l_2.c.a(z_2.k(LiveRoom.class))))))
                .B(list -> RoomIdMapper.INSTANCE.invoke((List<LiveRoom>) list))
                .F(new ArrayList<>())
                .K(roomIds -> RoomIdsPoster.INSTANCE.invoke(roomIds));
    }

    /**
     * Check if the given roomId is in the current followed list. Returns
     * false if no list is cached.
     */
    public final boolean containsRoom(long roomId) {
        List<Long> list = rooms.getValue();
        if (list == null) return false;
        for (Long id : list) {
            if (id == roomId) return true;
        }
        return false;
    }

    /**
     * Follow or unfollow a room on the server and reflect the change in
     * the local cache.
     *
     * @param roomId server-side room id
     * @param type   1 to follow, anything else to unfollow
     */
    public final n_2<String> updateFollowRoom(long roomId, int type) {
        n_2 source = w_2.M(
                w_2.M(
                        s_2.j.c("/Fans/FollowMoreRoom"),
                        "roomid", roomId, false, 4, null),
                "type", type, false, 4, null)
                .k(p_2.f(z_2.k(String.class)))
                .C(b_2.c());

        // Mirror the change in the local cache once the server answers.
        FollowToggle toggle = new FollowToggle(type, roomId);
        return source.i(result -> toggle.invoke(result));
    }
}
