package app.core;

import cf.z_2;

import java.util.List;

import mf.l_2;

import nf.o_2;

final class RoomIdsPoster extends o_2 implements l_2 {
    public static final RoomIdsPoster INSTANCE = new RoomIdsPoster();

    RoomIdsPoster() {
        super(1);
    }

    public final void postRoomIds(List<Long> list) {
        FollowedRooms.getRoomIds().postValue(list);
    }

    @Override
    public Object invoke(Object obj) {
        postRoomIds((List<Long>) obj);
        return z_2.a;
    }
}
