/*
 * Decodes a user's mount from a binary record and builds its two artwork URLs from carId.
 */
package app.live.model;

import androidx.annotation.NonNull;

import app.util.ByteUtils;

public final class MountInfo {
    private final long userIdx;
    private final int carId;
    private final String carName;

    public MountInfo(@NonNull byte[] buffer) {
        userIdx = ByteUtils.readLong(buffer, 0);
        carId = ByteUtils.readInt(buffer, 8);
        // The name starts at offset 12, after the 8-byte user index and the 4-byte car id, and
        // spans 64 bytes.
        carName = ByteUtils.readString(buffer, 8 + 4, 64);
    }

    @NonNull
    public final String getBackground() {
        // This URL and the one from getSvga differ only in the file suffix after carId.
        return "http://media.example/pic/MountsImg/" + carId + "_textbg.png";
    }

    @NonNull
    public final String getCarName() {
        return carName;
    }

    @NonNull
    public final String getSvga() {
        return "http://media.example/pic/MountsImg/" + carId + "_svga.svga";
    }

    public final long getUserIdx() {
        return userIdx;
    }
}
