package notice;

/**
 * A notice packet (socket command 1042). The socket posts it as it came: the record is kept as
 * received, and no subscriber reads its fields yet.
 */
public class NoticePacket {
    private final byte[] buffer;

    public NoticePacket(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
