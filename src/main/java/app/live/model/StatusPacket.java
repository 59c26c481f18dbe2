package app.live.model;

/**
 * A status packet (socket command 1007), filled from the record as received.
 */
public class StatusPacket {
    private byte[] buffer;

    public void fillBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
