package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.live.model.LiveRoom;

import app.http.RxHttp;
import app.http.RxHttpJsonParam;

import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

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
        rooms.postValue(current);
    }

    /**
     * Fetch the followed list from /Fans/GetMyFollowMoreRoomList and replace
     * the cache. On failure the cache is replaced with an empty list.
     */
    public static final void fetchFollowedRooms() {
        RxHttp.post("/Fans/GetMyFollowMoreRoomList")
                .toObservable(TypesJVMKt.getJavaType(
                        Reflection.mutableCollectionType(
                                Reflection.typeOf(List.class,
                                        KTypeProjection.Companion.invariant(Reflection.typeOf(LiveRoom.class))))))
                .map(list -> RoomIdMapper.INSTANCE.invoke((List<LiveRoom>) list))
                .onErrorReturnItem(new ArrayList<>())
                .subscribe(roomIds -> RoomIdsPoster.INSTANCE.invoke(roomIds));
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
    public final Observable<String> updateFollowRoom(long roomId, int type) {
        Observable source = RxHttp.post("/Fans/FollowMoreRoom")
                .add("roomid", roomId)
                .add("type", type)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)))
                .observeOn(AndroidSchedulers.mainThread());

        // Mirror the change in the local cache once the server answers.
        FollowToggle toggle = new FollowToggle(type, roomId);
        return source.doOnNext(result -> toggle.invoke(result));
    }
}
