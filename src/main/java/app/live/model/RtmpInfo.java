/*
 * Decodes a binary stream record: a user id, a stream id and a URL. All three can be changed
 * afterwards through setters.
 */
package app.live.model;

import app.util.ByteUtils;

public class RtmpInfo {

    private int rtmpId;
    private String rtmpUrl;
    private long userIdx;

    public RtmpInfo(byte[] buffer) {
        // Read as a four-byte int and widened to long. That is why rtmpId starts at 4 and the
        // 256-byte URL at 8, for 264 bytes in all.
        userIdx = ByteUtils.readInt(buffer, 0);
        rtmpId = ByteUtils.readInt(buffer, 4);
        rtmpUrl = ByteUtils.readString(buffer, 8, 256);
    }

    public int getRtmpId() {
        return rtmpId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public void setRtmpId(int rtmpId) {
        this.rtmpId = rtmpId;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
}
