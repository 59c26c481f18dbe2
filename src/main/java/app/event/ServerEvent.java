package app.event;

/**
 * A server event (socket command 1099). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class ServerEvent {
    private final byte[] buffer;

    public ServerEvent(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
