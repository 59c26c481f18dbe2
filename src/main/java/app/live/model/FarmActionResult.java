/*
 * Decodes one fixed 32-byte record into an immutable result: longs at offsets 0 and 8, then four
 * ints at offsets 16, 20, 24 and 28. All parsing happens in the constructor, and the getters only
 * return the stored values.
 */
package app.live.model;

import app.util.ByteUtils;

public final class FarmActionResult {
    private final long farmId;
    private final int ret;
    private final int totalVal;
    private final int type;
    private final long userId;
    private final int value;

    /**
     * Offsets follow each other: two 8-byte longs fill bytes 0 to 15, then each 4-byte int starts
     * 4 bytes later, so totalVal starts at 28 and ends at byte 31. The ints are read with
     * readIntOrZero, unlike the longs.
     */
    public FarmActionResult(byte[] byteArray) {
        this.userId = ByteUtils.readLong(byteArray, 0);
        this.farmId = ByteUtils.readLong(byteArray, 8);
        this.type = ByteUtils.readIntOrZero(byteArray, 16);
        this.ret = ByteUtils.readIntOrZero(byteArray, 20);
        this.value = ByteUtils.readIntOrZero(byteArray, 24);
        this.totalVal = ByteUtils.readIntOrZero(byteArray, 28);
    }

    public final long getUserId() {
        return this.userId;
    }

    public final long getFarmId() {
        return this.farmId;
    }

    public final int getType() {
        return this.type;
    }

    public final int getRet() {
        return this.ret;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getTotalVal() {
        return this.totalVal;
    }

}
