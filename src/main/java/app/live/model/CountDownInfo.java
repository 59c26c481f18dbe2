/*
 * Decodes a countdown message from a byte buffer into two immutable ints: type at offset 0 and
 * countDown at offset 4.
 */
package app.live.model;

import app.util.ByteUtils;

public final class CountDownInfo {
    private final int type;
    private final int countDown;

    public CountDownInfo(byte[] byteArray) {
        this.type = ByteUtils.readInt(byteArray, 0);
        this.countDown = ByteUtils.readInt(byteArray, 4);
    }

    public final int getCountDown() {
        return this.countDown;
    }

    public final int getType() {
        return this.type;
    }
}
