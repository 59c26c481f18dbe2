package app.live.model;

import app.util.ByteUtils;

/**
 * A notice the server sends to one anchor (command 2170). Layout: anchor id (long) at 0, then the
 * text in a 256-byte field at 8.
 */
public class AnchorNotice {
    private final long anchorId;
    private final String content;

    public AnchorNotice(byte[] buffer) {
        anchorId = ByteUtils.readLong(buffer, 0);
        content = ByteUtils.readString(buffer, 8, 256);
    }

    public long getAnchorId() {
        return anchorId;
    }

    public String getContent() {
        return content;
    }
}
