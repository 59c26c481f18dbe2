/*
 * Decodes a fixed-layout binary user record into immutable fields: an 8-byte user id, four ints, a
 * 64-byte nickname, a 256-byte photo text and a trailing sex int.
 */
package app.live.model;

import app.util.ByteUtils;

public final class UserCard {
    private final int gradeLevel;
    private final int index;
    private final int level;
    private final String nickName;
    private final String photo;
    private final int sex;
    private final int showVideo;
    private final long userIdx;

    /**
     * Layout: id at 0, showVideo at 8, index at 12, level at 16, grade level at 20, nickname over
     * 24 to 87, photo over 88 to 343 and sex at 344, so a full record is 348 bytes.
     */
    public UserCard(byte[] buffer) {
        this.userIdx = ByteUtils.readLong(buffer, 0);
        this.showVideo = ByteUtils.readIntOrZero(buffer, 8);
        this.index = ByteUtils.readIntOrZero(buffer, 12);
        this.level = ByteUtils.readIntOrZero(buffer, 16);
        this.gradeLevel = ByteUtils.readIntOrZero(buffer, 20);
        this.nickName = ByteUtils.readString(buffer, 24, 64);
        this.photo = ByteUtils.readString(buffer, 88, 256);
        this.sex = ByteUtils.readIntOrZero(buffer, 344);
    }

    public final int getGradeLevel() {
        return this.gradeLevel;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final int getSex() {
        return this.sex;
    }

    public final int getShowVideo() {
        return this.showVideo;
    }

    public final long getUserIdx() {
        return this.userIdx;
    }

    @Override
    public String toString() {
        return "MvRequestUpPhone(userIdx=" + this.userIdx + ", showVideo=" + this.showVideo + ", index=" + this.index + ", level=" + this.level + ", gradeLevel=" + this.gradeLevel + ", nickName='" + this.nickName + "', photo='" + this.photo + "', sex=" + this.sex + ")";
    }
}
