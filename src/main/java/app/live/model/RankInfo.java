/*
 * Decodes a user id, rank and gap from a byte record: a long at offset 0, then ints at offsets 8
 * and 12.
 */
package app.live.model;

import static app.util.ByteUtils.readIntOrZero;
import static app.util.ByteUtils.readLong;

import kotlin.jvm.internal.Intrinsics;

public final class RankInfo {
    private final long userId;
    private final int rank;
    private final int gap;

    public final long getUserId() {
        return userId;
    }

    public final int getRank() {
        return rank;
    }

    public final int getGap() {
        return gap;
    }

    public RankInfo(byte[] byteArray) {
        // A null array is rejected with an exception before any field is read.
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        userId = readLong(byteArray, 0);
        rank = readIntOrZero(byteArray, 8);
        gap = readIntOrZero(byteArray, 12);

    }
}
