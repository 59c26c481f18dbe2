/*
 * Decodes an immutable long id and an int gender from one byte buffer; both reads need at least
 * twelve bytes in the buffer.
 */
package app.event;

import app.util.ByteUtils;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class UserInfo {

    private final long userIDx;
    private final int gender;

    // Layout: user id (8 bytes) followed by gender (4 bytes)
    public UserInfo(byte[] buffer) {
        userIDx = ByteUtils.readLong(buffer, 0);
        gender = ByteUtils.readInt(buffer, 8);
    }

    public final int getGender() {
        return gender;
    }

    public final long getUserIDx() {
        return userIDx;
    }
}
