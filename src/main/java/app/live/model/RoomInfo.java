/*
 * Decodes a fixed-layout binary room record. The id, name, cover, fan count, master id and master
 * name each sit at a fixed offset. Name and cover can be replaced after decoding; the other fields
 * cannot.
 */
package app.live.model;

import app.util.ByteUtils;

public final class RoomInfo {
    private final long roomId;
    private String roomName;
    private String roomCover;
    private final int fansNum;
    private final long masterId;
    private final String masterName;

    /**
     * Layout: long id at 0, 128-byte name at 8, 256-byte cover at 136, int fans at 392, long
     * master id at 396, 64-byte master name at 404. That totals 468 bytes (404 + 64).
     */
    public RoomInfo(byte[] szBuffer) {
        this.roomId = ByteUtils.readLong(szBuffer, 0);
        this.roomName = ByteUtils.readString(szBuffer, 8, 128);
        this.roomCover = ByteUtils.readString(szBuffer, 136, 256);
        this.fansNum = ByteUtils.readIntOrZero(szBuffer, 392);
        this.masterId = ByteUtils.readLong(szBuffer, 396);
        this.masterName = ByteUtils.readString(szBuffer, 404, 64);
    }

    public final int getFansNum() {
        return this.fansNum;
    }

    public final long getMasterId() {
        return this.masterId;
    }

    public final String getMasterName() {
        return this.masterName;
    }

    public final String getRoomCover() {
        return this.roomCover;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final String getRoomName() {
        return this.roomName;
    }

    /**
     * Name and cover are the only non-final fields, so only they can be overwritten later.
     */
    public final void setRoomCover(String str) {
        this.roomCover = str;
    }

    public final void setRoomName(String str) {
        this.roomName = str;
    }

    @Override
    public String toString() {
        return "MvRoomInfo(roomId=" + this.roomId + ", roomName='" + this.roomName + "', roomCover='" + this.roomCover + "', fansNum=" + this.fansNum + ", masterId=" + this.masterId + ", masterName='" + this.masterName + "')";
    }
}
