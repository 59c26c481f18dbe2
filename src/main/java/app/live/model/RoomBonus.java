package app.live.model;

/**
 * A room bonus notice (socket command 2533). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class RoomBonus {
    private final byte[] buffer;

    public RoomBonus(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
