package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.live.model.LiveRoom;

import mf.l_2;

import nf.o_2;

final class RoomIdMapper extends o_2<List<Long>> implements l_2<List<LiveRoom>, List<Long>> {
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
