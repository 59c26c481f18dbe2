/*
 * Decodes a fixed 20-byte PK income update: longs fromIncome at 0 and toIncome at 8, and int
 * countdown at 16. It is immutable after construction, and toString lists all three values.
 */
package app.live.model;

import app.util.ByteUtils;

public final class PkIncome {
    private final long fromIncome;
    private final long toIncome;
    private final int countdown;

    public PkIncome(byte[] byteArray) {
        this.fromIncome = ByteUtils.readLong(byteArray, 0);
        this.toIncome = ByteUtils.readLong(byteArray, 8);
        this.countdown = ByteUtils.readInt(byteArray, 16);
    }

    public final long getFromIncome() {
        return this.fromIncome;
    }

    public final long getToIncome() {
        return this.toIncome;
    }

    public final int getCountdown() {
        return this.countdown;
    }

    @Override
    public String toString() {
        return "PkIncome(fromIncome=" + this.fromIncome + ", toIncome=" + this.toIncome + ", countdown=" + this.countdown + ')';
    }

}
