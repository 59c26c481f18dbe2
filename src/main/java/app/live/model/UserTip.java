package app.live.model;

/**
 * A tip for the user (socket command 1023). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class UserTip {
    private final byte[] buffer;

    public UserTip(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
