/*
 * Decodes a 12-byte result: long userId at offset 0 and int ret at offset 8, read with
 * readIntOrZero. It is immutable after construction.
 */
package app.live.model;

import app.util.ByteUtils;

public final class UserRetResult {
    private final long userId;
    private final int ret;

    public UserRetResult(byte[] byteArray) {
        this.userId = ByteUtils.readLong(byteArray, 0);
        this.ret = ByteUtils.readIntOrZero(byteArray, 8);
    }

    public final long getUserId() {
        return this.userId;
    }

    public final int getRet() {
        return this.ret;
    }

}
