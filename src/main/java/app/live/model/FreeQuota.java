/*
 * Decodes a user's free quotas from a fixed binary layout and then keeps them as mutable counters.
 * The constructor reads a long user id at offset 0 and four ints at offsets 8, 12, 16 and 20, so
 * the layout spans 24 bytes. After that, minusFree decrements one counter in place and the setters
 * overwrite values.
 */
package app.live.model;

import app.util.ByteUtils;

public final class FreeQuota {
    private long userId;
    private int type0;
    private int type1;
    private int type2;
    private int type10;

    /**
     * Decoding is done by the ByteUtils helpers, so how a short buffer is handled depends on
     * readLong and readIntOrZero.
     */
    public FreeQuota(byte[] byteArray) {
        this.userId = ByteUtils.readLong(byteArray, 0);
        this.type0 = ByteUtils.readIntOrZero(byteArray, 8);
        this.type1 = ByteUtils.readIntOrZero(byteArray, 12);
        this.type2 = ByteUtils.readIntOrZero(byteArray, 16);
        this.type10 = ByteUtils.readIntOrZero(byteArray, 20);
    }

    public final int getType0() {
        return type0;
    }

    public final int getType1() {
        return type1;
    }

    public final int getType10() {
        return type10;
    }

    public final int getType2() {
        return type2;
    }

    public final long getUserId() {
        return userId;
    }

    /**
     * Picks the counter by type code 0, 1, 2 or 10 and ignores any other code. No lower bound is
     * applied, so a counter at 0 becomes -1.
     */
    public final void minusFree(int type) {
        switch (type) {
            case 0:
                type0--;
                break;
            case 1:
                type1--;
                break;
            case 2:
                type2--;
                break;
            case 10:
                type10--;
                break;
            default:
                break;
        }
    }

    public final void setType0(int type0) {
        this.type0 = type0;
    }

    public final void setType1(int type1) {
        this.type1 = type1;
    }

    public final void setType10(int type10) {
        this.type10 = type10;
    }

    public final void setType2(int type2) {
        this.type2 = type2;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
