/*
 * Decodes a fixed 336-byte user record into unchangeable fields: an 8-byte index, a 64-byte
 * nickname, a 256-byte photo, then level and cash as ints.
 */
package app.live.model;

import app.util.ByteUtils;

/**
 * 用户的基本信息
 */
public final class UserSummary2 {
    private final long userIdx;
    private final String nickname;
    private final String photo;
    private final int level;
    private final int cash;

    public UserSummary2(byte[] byteArr) {
        this.userIdx = ByteUtils.getLong(byteArr, 0);
        this.nickname = ByteUtils.getString(byteArr, 8, 64);
        this.photo = ByteUtils.getString(byteArr, 72, 256);
        // The two ints sit right after the photo field, at 72 + 256 = 328 and 328 + 4 = 332.
        this.level = ByteUtils.getInt(byteArr, 328);
        this.cash = ByteUtils.getInt(byteArr, 332);
    }

    public final int getCash() {
        return this.cash;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final long getUserIdx() {
        return this.userIdx;
    }
}
