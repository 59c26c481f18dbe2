/*
 * Final step of FollowedRooms.fetchFollowedRooms: posts the fetched room ids, or an empty list
 * after a failure, as the new cached value.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RoomIdsPoster extends Lambda implements Function1 {
    public static final RoomIdsPoster INSTANCE = new RoomIdsPoster();

    RoomIdsPoster() {
        super(1);
    }

    public final void postRoomIds(List<Long> list) {
        // postValue lets this run off the main thread.
        FollowedRooms.getRoomIds().postValue(list);
    }

    @Override
    public Object invoke(Object obj) {
        postRoomIds((List<Long>) obj);
        return Unit.INSTANCE;
    }
}
