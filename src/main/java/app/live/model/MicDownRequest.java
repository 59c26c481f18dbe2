/*
 * Decodes a mic-down message: fromId is a long at 0, the user taken down a long at 8, and an index
 * at 16. Only the index is read with readIntOrZero, and only the index can change after
 * construction.
 */
package app.live.model;

import app.util.ByteUtils;

public final class MicDownRequest {
    private final long fromId;
    private final long toUserId;
    private int index;

    public MicDownRequest(byte[] szBuffer) {
        this.fromId = ByteUtils.readLong(szBuffer, 0);
        this.toUserId = ByteUtils.readLong(szBuffer, 8);
        this.index = ByteUtils.readIntOrZero(szBuffer, 16);
    }

    public final long getFromId() {
        return this.fromId;
    }

    // 索引
    public final int getIndex() {
        return this.index;
    }

    // 下台的用户
    public final long getToUserId() {
        return this.toUserId;
    }

    // 索引
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // The label calls fromId roomId, so log output names it differently from the getter.
        return "MvDownPhone(roomId=" + this.fromId + ", userId=" + this.toUserId + ", index=" + this.index + ")";
    }
}
