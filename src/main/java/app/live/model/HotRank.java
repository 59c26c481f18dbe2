/*
 * Holds one hot-rank entry, either built with only a rank or decoded from a fixed binary layout.
 */
package app.live.model;

import app.util.ByteUtils;

public class HotRank {
    private long roomId;
    private long userIdx;
    private int rank;

    public HotRank() {
    }

    public HotRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserIdx() {
        return userIdx;
    }

    /**
     * Reads a 20-byte layout: roomId from bytes 0–7, userIdx from bytes 8–15 and rank from bytes
     * 16–19. It also overwrites any rank set by the int constructor.
     */
    public void fillBuffer(byte[] buffer) {
        roomId = ByteUtils.readLong(buffer, 0);
        userIdx = ByteUtils.readLong(buffer, 8);
        rank = ByteUtils.readInt(buffer, 16);
    }

    @Override
    public String toString() {
        return "HotRank{" +
                " roomId=" + roomId +
                ", userIdx=" + userIdx +
                ", rank=" + rank +
                '}';
    }
}
