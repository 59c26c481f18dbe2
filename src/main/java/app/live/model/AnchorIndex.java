/*
 * Decodes a sixteen-byte binary record into two longs: idx from the first eight bytes and
 * anchorIdx from the next eight.
 */
package app.live.model;

import app.util.ByteUtils;

public final class AnchorIndex {
    private final long idx;
    private final long anchorIdx;

    /**
     * The offsets 0 and 8 fix the field order, so swapping the two reads would swap the ids.
     */
    public AnchorIndex(byte[] buffer) {
        this.idx = ByteUtils.readLong(buffer, 0);
        this.anchorIdx = ByteUtils.readLong(buffer, 8);
    }

    public final long getAnchorIdx() {
        return this.anchorIdx;
    }

    public final long getIdx() {
        return this.idx;
    }
}
