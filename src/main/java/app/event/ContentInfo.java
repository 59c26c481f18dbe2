/*
 * Decodes a byte buffer into one String through ByteUtils.readString and keeps it unchanged.
 */
package app.event;

import app.util.ByteUtils;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ContentInfo {

    private final String content;

    public ContentInfo(byte[] buffer) {
        // Reads from offset 0 across the full length; a null buffer throws on buffer.length.
        String s = ByteUtils.readString(buffer, 0, buffer.length);
        this.content = s;
    }

    public final String getContent() {
        return content;
    }
}
