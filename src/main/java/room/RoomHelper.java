package room;

/**
 * Stand-in for the room-side handling of the socket's room notice 5110 (sent with a RefreshEvent),
 * which is not part of this program: it keeps the idx the last notice named.
 */
public final class RoomHelper {

    private static volatile long lastRoomIdx;

    private RoomHelper() {
    }

    /** Called on the socket's thread. */
    public static void onRoomEvent(long roomIdx) {
        lastRoomIdx = roomIdx;
    }
}
