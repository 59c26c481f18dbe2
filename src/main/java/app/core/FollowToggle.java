package app.core;

import cf.z_2;

import java.util.List;

import mf.l_2;

import nf.o_2;

final class FollowToggle extends o_2 implements l_2 {
    final int type;
    final long roomId;

    FollowToggle(int type, long roomId) {
        super(1);
        this.type = type;
        this.roomId = roomId;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return z_2.a;
    }

    public final void invoke(String str) {
        List<Long> ids = FollowedRooms.getRoomIds().getValue();
        List<Long> current = ids;
        if (this.type == 1) {
            current.add(Long.valueOf(this.roomId));
        } else {
            current.remove(Long.valueOf(this.roomId));
        }
        FollowedRooms.getRoomIds().setValue(current);
    }
}
