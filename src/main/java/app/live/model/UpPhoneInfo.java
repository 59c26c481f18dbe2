/*
 * Decodes a binary record about linking a second user into a stream. It carries both user ids, a
 * slot index, a video flag, a result code, a stream URL and a certification value, all fixed once
 * built.
 */
package app.live.model;

import app.util.ByteUtils;

public final class UpPhoneInfo {
    private final long fromId;
    private final long toUserId;
    private final int index;
    private final boolean showVideo;
    private final int ret;
    private final String rtmpFlv;
    private final int certification;

    /**
     * Layout: long from id at 0, long to id at 8, ints at 16, 20 and 24, 256-byte URL at 28, int
     * certification at 284. The record is 288 bytes.
     */
    public UpPhoneInfo(byte[] szBuffer) {
        this.fromId = ByteUtils.readLong(szBuffer, 0);
        this.toUserId = ByteUtils.readLong(szBuffer, 8);
        this.index = ByteUtils.readIntOrZero(szBuffer, 16);
        // The flag is true only when the stored int is exactly 1. Zero or any other value means
        // false.
        this.showVideo = ByteUtils.readIntOrZero(szBuffer, 20) == 1;
        this.ret = ByteUtils.readIntOrZero(szBuffer, 24);
        this.rtmpFlv = ByteUtils.readString(szBuffer, 28, 256);
        this.certification = ByteUtils.readIntOrZero(szBuffer, 284);
    }

    public final int getCertification() {
        return this.certification;
    }

    public final long getFromId() {
        return this.fromId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getRet() {
        return this.ret;
    }

    public final String getRtmpFlv() {
        return this.rtmpFlv;
    }

    public final boolean getShowVideo() {
        return this.showVideo;
    }

    public final long getToUserId() {
        return this.toUserId;
    }

    @Override
    public String toString() {
        return "MvUpPhone(fromId=" + this.fromId + ", toUserId=" + this.toUserId + ", index=" + this.index + ", showVideo=" + this.showVideo + ", ret=" + this.ret + ", rtmpFlv='" + this.rtmpFlv + "', certification=" + this.certification + ")";
    }
}
