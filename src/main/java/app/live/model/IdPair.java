/*
 * Reads two 8-byte ids from a byte buffer, the from id at offset 0 and the to id at offset 8, and
 * keeps them unchangeable.
 */
package app.live.model;

import app.util.ByteUtils;

public final class IdPair {
    private final long fromId;
    private final long toId;

    public IdPair(byte[] byteArr) {
        this.fromId = ByteUtils.getLong(byteArr, 0);
        this.toId = ByteUtils.getLong(byteArr, 8);
    }

    public final long getFromId() {
        return this.fromId;
    }

    public final long getToId() {
        return this.toId;
    }
}
