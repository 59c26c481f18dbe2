/*
 * Decodes a PK-end message from a 16-byte buffer into two immutable longs, fromId at offset 0 and
 * toId at offset 8.
 */
package app.live.model;

import app.util.ByteUtils;

public final class PkEnd {
    private final long fromId;
    private final long toId;

    public PkEnd(byte[] byteArray) {
        this.fromId = ByteUtils.readLong(byteArray, 0);
        this.toId = ByteUtils.readLong(byteArray, 8);
    }

    public final long getFromId() {
        return this.fromId;
    }

    public final long getToId() {
        return this.toId;
    }

    @Override
    public String toString() {
        return "PkEnd(fromId=" + this.fromId + ", toId=" + this.toId + ')';
    }
}
