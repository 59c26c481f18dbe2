/*
 * Decodes a binary warning record for an anchor. It holds the anchor id, the main content, a
 * second content string and a type string, all final.
 */
package app.live.model;

import app.util.ByteUtils;

public final class RoomWarning {
    private final long anchorId;
    private final String content;
    private final String lightContent;
    private final String type;

    /**
     * Layout: long anchor id at 0, 128-byte content at 8, 128-byte light content at 136, 64-byte
     * type at 264. The total is 328 bytes (264 + 64).
     */
    public RoomWarning(byte[] byteArray) {
        this.anchorId = ByteUtils.readLong(byteArray, 0);
        this.content = ByteUtils.readString(byteArray, 8, 128);
        this.lightContent = ByteUtils.readString(byteArray, 136, 128);
        this.type = ByteUtils.readString(byteArray, 264, 64);
    }

    public final long getAnchorId() {
        return this.anchorId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getLightContent() {
        return this.lightContent;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "RoomWaring(anchorId=" + this.anchorId + ", content='" + this.content + "', lightContent='" + this.lightContent + "', type='" + this.type + "')";
    }
}
