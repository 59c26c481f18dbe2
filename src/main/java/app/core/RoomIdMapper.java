/*
 * Turns the list of followed rooms returned by the server into a list of their room ids, in the
 * same order; FollowedRooms.fetchFollowedRooms applies it as its map step before posting the ids.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.live.model.LiveRoom;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RoomIdMapper extends Lambda<List<Long>> implements Function1<List<LiveRoom>, List<Long>> {
    public static final RoomIdMapper INSTANCE = new RoomIdMapper();

    RoomIdMapper() {
        super(1);
    }

    @Override
    public final List<Long> invoke(List<LiveRoom> list) {
        List<Long> roomIds = new ArrayList<>();
        Iterator<LiveRoom> it = list.iterator();
        while (it.hasNext()) {
            roomIds.add(it.next().getRoomId());
        }
        return roomIds;
    }
}
