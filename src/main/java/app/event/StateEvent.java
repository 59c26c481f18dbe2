package app.event;

/**
 * A state notice (socket command 1030). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class StateEvent {
    private final byte[] buffer;

    public StateEvent(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
