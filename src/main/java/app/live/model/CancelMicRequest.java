/*
 * Decodes a cancel-mic message from a byte buffer. The room id is a long at offset 0 and the user
 * id a long at offset 8, so the buffer is read through its first 16 bytes.
 */
package app.live.model;

import app.util.ByteUtils;

public final class CancelMicRequest {
    private final long roomId;
    private final long userId;

    public CancelMicRequest(byte[] szBuffer) {
        this.roomId = ByteUtils.readLong(szBuffer, 0);
        this.userId = ByteUtils.readLong(szBuffer, 8);
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public String toString() {
        return "MvCancelUpPhone(roomId=" + this.roomId + ", userId=" + this.userId + ")";
    }
}
