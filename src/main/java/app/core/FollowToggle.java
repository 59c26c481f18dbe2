/*
 * Runs after the follow-room request answers, applying the change to the cached room id list in
 * FollowedRooms. The server's string reply is ignored; type 1 adds roomId, any other type removes
 * it. The list is changed in place and then set again so observers are notified.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FollowToggle extends Lambda implements Function1 {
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
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        List<Long> ids = FollowedRooms.getRoomIds().getValue();
        List<Long> current = ids;
        // Adding does not check for an existing entry, so following the same room twice leaves the
        // id in the list twice.
        if (this.type == 1) {
            current.add(Long.valueOf(this.roomId));
        } else {
            // Passing a Long object selects remove(Object), which removes one matching id rather
            // than the element at an index.
            current.remove(Long.valueOf(this.roomId));
        }
        // setValue must run on the main thread; updateFollowRoom switches to the main thread
        // before this callback runs.
        FollowedRooms.getRoomIds().setValue(current);
    }
}
