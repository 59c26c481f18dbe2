/*
 * Decodes a room id and its name from a binary record.
 */
package app.live.model;

import app.util.ByteUtils;

public final class RoomName {
    private final long roomId;
    private final String name;

    /**
     * A long id at offset 0 is followed by a 128-byte name at 8, so the record spans 136 bytes.
     */
    public RoomName(byte[] szBuffer) {
        this.roomId = ByteUtils.readLong(szBuffer, 0);
        this.name = ByteUtils.readString(szBuffer, 8, 128);
    }

    public final String getName() {
        return this.name;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    @Override
    public String toString() {
        return "MvRoomName(roomId=" + this.roomId + ", name='" + this.name + "')";
    }
}
