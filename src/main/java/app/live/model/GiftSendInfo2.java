/*
 * Describes one gift send: sender, receiver, gift id and count. It is filled either from a binary
 * record or through the setters.
 */
package app.live.model;

import java.io.Serializable;

import app.util.ByteUtils;

public class GiftSendInfo2 implements Serializable {

    private int count;

    private long fromIdx;

    private int giftId;

    private long toIdx;

    /**
     * Layout: sender long at offset 0, receiver long at 8, gift id int at 16 and count int at 20,
     * which covers 24 bytes in all.
     */
    public void fillBuffer(byte[] buffer) {
        fromIdx = ByteUtils.readLong(buffer, 0);
        toIdx = ByteUtils.readLong(buffer, 8);
        giftId = ByteUtils.readInt(buffer, 16);
        count = ByteUtils.readInt(buffer, 20);
    }

    public int getCount() {
        return count;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public int getGiftId() {
        return giftId;
    }

    public long getToIdx() {
        return toIdx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }
}
