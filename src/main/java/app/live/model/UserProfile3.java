/*
 * Decodes a short user profile from a 272-byte buffer: a long userId at offset 0, a 64-byte name
 * at offset 8 and a 200-byte photo at offset 72.
 */
package app.live.model;

import app.util.ByteUtils;

public final class UserProfile3 {
    private final long userId;
    private final String name;
    private final String photo;

    public UserProfile3(byte[] byteArray) {
        this.userId = ByteUtils.readLong(byteArray, 0);
        // Unlike FireworkTransfer and RedPacketTransfer, the name is not passed through
        // stripWhitespace.
        this.name = ByteUtils.readString(byteArray, 8, 64);
        this.photo = ByteUtils.readString(byteArray, 72, 200);
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final long getUserId() {
        return this.userId;
    }
}
