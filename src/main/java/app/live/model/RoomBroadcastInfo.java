package app.live.model;

/**
 * A room broadcast notice (socket command 20414). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class RoomBroadcastInfo {
    private final byte[] buffer;

    public RoomBroadcastInfo(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
