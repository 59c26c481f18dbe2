/*
 * Decodes a fixed binary record into an immutable value: an int id at offset 0, an int countdown
 * at 4 and a 64-byte nickname at 8, 72 bytes in all.
 */
package app.live.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.ByteUtils;

public final class RedPackageCountdown {
    private final int redId;
    private final int countdown;
    private final String nickname;

    /**
     * Rejects a null array by throwing before any read.
     */
    public RedPackageCountdown(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        this.redId = ByteUtils.readIntOrZero(byteArray, 0);
        this.countdown = ByteUtils.readIntOrZero(byteArray, 4);
        this.nickname = ByteUtils.readString(byteArray, 8, 64);
    }

    public final int getRedId() {
        return this.redId;
    }

    public final int getCountdown() {
        return this.countdown;
    }

    public final String getNickname() {
        return this.nickname;
    }

    @Override
    public String toString() {
        return "RedPackageCountdown(redId=" + this.redId + ", countdown=" + this.countdown + ", nickname='" + this.nickname + "')";
    }
}
