package app.live.model;

/**
 * A family member left (socket command 2523). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class MemberRemove {
    private final byte[] buffer;

    public MemberRemove(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
