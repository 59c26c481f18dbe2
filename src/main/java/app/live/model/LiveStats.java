/*
 * Decodes a 48-byte binary record of an anchor's live statistics in the constructor. After that
 * the values are read-only except fromIdx, which setFromIdx can replace.
 */
package app.live.model;

import java.io.Serializable;

import app.util.ByteUtils;

/**
 * 主播统计信息
 */
public class LiveStats implements Serializable {

    private long anchorId;
    private long fromIdx;
    private int validTime;
    private long hotCount;
    private int userCount;
    private int liveTime;
    private int fanNum;
    private int crashCount;
    private long receiveLs;

    /**
     * fromIdx sits first at offset 0 and anchorId at 8, the reverse of their declaration order.
     * Ints follow at 16, 28, 32 and 36, and a long at 40.
     */
    public LiveStats(byte[] byteArray) {
        fromIdx = ByteUtils.readLong(byteArray,0);
        anchorId = ByteUtils.readLong(byteArray,8);
        validTime = ByteUtils.readInt(byteArray,16);
        Double hotDouble = ByteUtils.readDouble(byteArray,20);
        // The double at offset 20 is truncated toward zero, so 1234.7 becomes 1234.
        hotCount = hotDouble.longValue();
        userCount =  ByteUtils.readInt(byteArray,28);
        liveTime =  ByteUtils.readInt(byteArray,32);
        fanNum =  ByteUtils.readInt(byteArray,36);
        receiveLs =  ByteUtils.readLong(byteArray,40);
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public int getValidTime() {
        return validTime;
    }

    public long getHotCount() {
        return hotCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public int getFanNum() {
        return fanNum;
    }

    public int getCrashCount() {
        return crashCount;
    }

    public long getReceiveLs() {
        return receiveLs;
    }
}
