/*
 * Decodes a red-packet claim result from a 20-byte buffer: userIdx long at 0, then id, ret and
 * cash ints at 8, 12 and 16.
 */
package app.live.model;

import app.util.ByteUtils;

public final class RedPacketReceive {
    private final long userIdx;
    private final int id;
    private final int ret;
    private final int cash;

    /**
     * The fields are immutable and have no setters, so toString reflects exactly what was decoded.
     */
    public RedPacketReceive(byte[] byteArray) {
        this.userIdx = ByteUtils.readLong(byteArray, 0);
        this.id = ByteUtils.readInt(byteArray, 8);
        this.ret = ByteUtils.readInt(byteArray, 12);
        this.cash = ByteUtils.readInt(byteArray, 16);
    }

    public final int getCash() {
        return this.cash;
    }

    public final int getId() {
        return this.id;
    }

    public final int getRet() {
        return this.ret;
    }

    public final long getUserIdx() {
        return this.userIdx;
    }

    @Override
    public String toString() {
        return "RedPacketReceive(userIdx=" + this.userIdx + ", id=" + this.id + ", ret=" + this.ret + ", cash=" + this.cash + ')';
    }
}
