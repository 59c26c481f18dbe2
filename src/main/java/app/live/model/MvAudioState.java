package app.live.model;

/**
 * A multi-video seat turned its audio on or off (socket command 12007). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class MvAudioState {
    private final byte[] buffer;

    public MvAudioState(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
