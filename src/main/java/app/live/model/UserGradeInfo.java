/*
 * Decodes a user grade record from bytes into four immutable fields: target id, user id, grade
 * level and nickname.
 */
package app.live.model;

import app.util.ByteUtils;

public final class UserGradeInfo {

    private final long toId;

    private final long userId;

    private final int userGradeLevel;

    private final String userNickname;

    /**
     * Layout: longs at offsets 0 and 8, an int at 16, then a 64-byte nickname from offset 20,
     * which makes 84 bytes in all.
     */
    public UserGradeInfo(byte[] byteArray) {
        toId = ByteUtils.readLong(byteArray, 0);
        userId = ByteUtils.readLong(byteArray, 8);
        userGradeLevel = ByteUtils.readInt(byteArray, 16);
        userNickname = ByteUtils.readString(byteArray, 20, 64);
    }

    public final long getToId() {
        return this.toId;
    }

    public final int getUserGradeLevel() {
        return this.userGradeLevel;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final String getUserNickname() {
        return this.userNickname;
    }
}
