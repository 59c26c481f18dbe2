/*
 * Decodes a fixed 40-byte record about a lucky win in one constructor. winCount and winType stay
 * mutable afterward, and winType is never read from the bytes. It is Serializable, so every field
 * type must serialize as well.
 */
package app.live.model;

import java.io.Serializable;

import app.util.ByteUtils;

public class LuckyWinInfo implements Serializable {
    private final long fromUserIdx;
    private final int giftId;
    private final long toUserIdx;
    private int winCount;
    private final int winHot;
    /**
     * Not part of the byte record; it stays 0 until setWinType is called.
     */
    private int winType;
    private final int cash;
    private final long ownCash;

    /**
     * The byte order differs from the field order. The record is long fromUserIdx at 0, then ints
     * winCount at 8, giftId at 12 and cash at 16, then longs ownCash at 20 and toUserIdx at 28,
     * and last int winHot at 36. Each offset step must match the width just read.
     */
    public LuckyWinInfo(byte[] data) {
        int offset = 0;

        fromUserIdx = ByteUtils.readLong(data, offset);
        offset += 8;

        winCount = ByteUtils.readInt(data, offset);
        offset += 4;

        giftId = ByteUtils.readInt(data, offset);
        offset += 4;

        cash = ByteUtils.readInt(data, offset);
        offset += 4;

        ownCash = ByteUtils.readLong(data, offset);
        offset += 8;

        toUserIdx = ByteUtils.readLong(data, offset);
        offset += 8;

        winHot = ByteUtils.readInt(data, offset);
    }

    public long getFromUserIdx() {
        return fromUserIdx;
    }

    public int getGiftId() {
        return giftId;
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getWinHot() {
        return winHot;
    }

    public int getWinType() {
        return winType;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public void setWinType(int winType) {
        this.winType = winType;
    }
}
