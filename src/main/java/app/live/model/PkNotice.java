package app.live.model;

/**
 * A PK notice (socket command 2166). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class PkNotice {
    private final byte[] buffer;

    public PkNotice(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
