package app.live.model;

import app.util.ByteUtils;

/**
 * The answer to a call between users (socket command 1035). Layout: caller id (long) at 0, callee
 * id (long) at 8, status (int) at 16: 1 or -2 go on to the call, -1 is a refusal.
 */
public class CallReply {
    private final long fromId;
    private final long toId;
    private final int status;

    public CallReply(byte[] buffer) {
        fromId = ByteUtils.readLong(buffer, 0);
        toId = ByteUtils.readLong(buffer, 8);
        status = ByteUtils.readInt(buffer, 16);
    }

    public long getFromId() {
        return fromId;
    }

    public long getToId() {
        return toId;
    }

    public int getStatus() {
        return status;
    }
}
