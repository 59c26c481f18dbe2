package app.live.model;

/**
 * A multi-video seat turned its video on or off (socket command 12008). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class MvVideoState {
    private final byte[] buffer;

    public MvVideoState(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
