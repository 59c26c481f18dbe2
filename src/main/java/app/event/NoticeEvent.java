package app.event;

/**
 * A server notice (socket command 1008). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class NoticeEvent {
    private final byte[] buffer;

    public NoticeEvent(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
