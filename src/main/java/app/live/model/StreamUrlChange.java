/*
 * Decodes an anchor's new stream URL from a binary record.
 */
package app.live.model;

import app.util.ByteUtils;

public final class StreamUrlChange {
    private final long anchorId;
    private final String streamUrl;

    /**
     * A long anchor id at 0 is followed by a 256-byte URL at 8, for 264 bytes.
     */
    public StreamUrlChange(byte[] byteArray) {
        this.anchorId = ByteUtils.readLong(byteArray, 0);
        this.streamUrl = ByteUtils.readString(byteArray, 8, 256);
    }

    public final long getAnchorId() {
        return this.anchorId;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    @Override
    public String toString() {
        return "ChangeStreamUrl(anchorId=" + this.anchorId + ", streamUrl='" + this.streamUrl + "')";
    }
}
