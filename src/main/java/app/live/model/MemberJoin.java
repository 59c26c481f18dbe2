package app.live.model;

/**
 * A family member joined (socket command 2521). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class MemberJoin {
    private final byte[] buffer;

    public MemberJoin(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
