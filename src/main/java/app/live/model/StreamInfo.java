/*
 * Decodes a stream record from a byte buffer: two 8-byte ids at offsets 0 and 8, two ints at 16
 * and 20, then a 256-byte play address at 24.
 */
package app.live.model;

import app.util.ByteUtils;

public class StreamInfo {

    private long fromIdx;
    private long toIdx;
    private boolean isPublic;
    private String playFlv;
    private int ret;

    public StreamInfo(byte[] body) {

        fromIdx = ByteUtils.getLong(body, 0);
        toIdx = ByteUtils.getLong(body, 8);
        // A stored 0 means public; any other value gives false.
        isPublic = ByteUtils.getInt(body, 16) == 0;
        ret = ByteUtils.getInt(body, 20);
        playFlv = ByteUtils.getString(body, 24, 256);
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public String getPlayFlv() {
        return playFlv;
    }

    public int getRet() {
        return ret;
    }

    public long getToIdx() {
        return toIdx;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
