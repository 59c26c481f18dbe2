package app.event;

/**
 * A room update notice (socket command 2543); the live push page takes it. The record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class RoomUpdateEvent {
    private final byte[] buffer;

    public RoomUpdateEvent(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
