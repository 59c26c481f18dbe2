package app.live.model;

/**
 * A room update notice (socket command 2543). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class RoomUpdate {
    private final byte[] buffer;

    public RoomUpdate(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
