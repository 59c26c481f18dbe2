package app.live.model;

/**
 * A family member changed (socket command 2522). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class MemberUpdate {
    private final byte[] buffer;

    public MemberUpdate(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
