package app.event;

/**
 * A multi-video room notice (socket command 10039). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class MvEvent {
    private final byte[] buffer;

    public MvEvent(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
