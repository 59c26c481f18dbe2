/*
 * Decodes one fixed-layout user record into immutable fields, all read in the constructor at
 * hard-coded offsets from the start of the array. Each offset is the running sum of the preceding
 * field widths: 4-byte ints, 8-byte longs and doubles, and fixed-width strings. Inserting or
 * resizing any field therefore shifts every later offset. The last int, certification, sits at 584
 * and ends at byte 588, so the slice MvPhoneInfo hands in must reach that far for every field to
 * come from real data.
 */
package app.live.model;

import androidx.annotation.NonNull;

import app.util.ByteUtils;

public final class MvPhoneUser {
    private final int index;
    private final long userIdx;
    private final int level;
    @NonNull
    private final String photo;
    @NonNull
    private final String nickname;
    private final int time;
    @NonNull
    private final String flv;
    private final int online;
    private final int audioOpen;
    private final boolean showVideo;
    private final double addCash;
    private final long lscash;
    private final int starLevel;
    private final int gradeLevel;
    private final int signStatus;
    private final int shortIdx;
    private final int certification;

    public MvPhoneUser(@NonNull byte[] byteArray) {
        // Kept at zero, with every read written as offset plus the field position; changing it
        // would shift the whole record at once.
        final int offset = 0;
        index = ByteUtils.readIntOrZero(byteArray, offset + 0);
        // userIdx is an 8-byte long at 4, so level follows at 12 and the strings begin at 16.
        userIdx = ByteUtils.readLong(byteArray, offset + 4);
        level = ByteUtils.readIntOrZero(byteArray, offset + 12);
        // Strings have fixed widths: photo is 200 bytes from 16, nickname is 64 bytes from 216,
        // time is the int at 280, and flv is 256 bytes from 284.
        photo = ByteUtils.readString(byteArray, offset + 16, 200);
        nickname = ByteUtils.readString(byteArray, offset + 16 + 200, 64);
        time = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64);
        flv = ByteUtils.readString(byteArray, offset + 16 + 200 + 64 + 4, 256);
        // online is at 540, audioOpen at 544 and the showVideo int at 548.
        online = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64 + 4 + 256);
        audioOpen = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4);
        // Only the exact value 1 gives true; 0, 2 and -1 all give false.
        showVideo = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4 + 4) == 1;
        // addCash takes 8 bytes at 552 and lscash 8 bytes at 560, so the ints after them sit at
        // 568, 572, 576, 580 and 584.
        addCash = ByteUtils.readDouble(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4 + 4 + 4);
        lscash = ByteUtils.readLong(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4 + 4 + 4 + 8);
        starLevel = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4 + 4 + 4 + 8 + 8);
        gradeLevel = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4 + 4 + 4 + 8 + 8 + 4);
        signStatus = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4 + 4 + 4 + 8 + 8 + 4 + 4);
        shortIdx = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4 + 4 + 4 + 8 + 8 + 4 + 4 + 4);
        certification = ByteUtils.readIntOrZero(byteArray, offset + 16 + 200 + 64 + 4 + 256 + 4 + 4 + 4 + 8 + 8 + 4 + 4 + 4 + 4);
    }

    public final double getAddCash() {
        return addCash;
    }

    public final int getAudioOpen() {
        return audioOpen;
    }

    public final int getCertification() {
        return certification;
    }

    @NonNull
    public final String getFlv() {
        return flv;
    }

    public final int getGradeLevel() {
        return gradeLevel;
    }

    public final int getIndex() {
        return index;
    }

    public final int getLevel() {
        return level;
    }

    public final long getLscash() {
        return lscash;
    }

    @NonNull
    public final String getNickname() {
        return nickname;
    }

    public final int getOnline() {
        return online;
    }

    @NonNull
    public final String getPhoto() {
        return photo;
    }

    public final int getShortIdx() {
        return shortIdx;
    }

    public final boolean getShowVideo() {
        return showVideo;
    }

    public final int getSignStatus() {
        return signStatus;
    }

    public final int getStarLevel() {
        return starLevel;
    }

    public final int getTime() {
        return time;
    }

    public final long getUserIdx() {
        return userIdx;
    }

    @NonNull
    @Override
    public String toString() {
        // When userIdx is zero or negative, the record prints as the bare "MvPhone()" without any
        // of its other fields.
        return userIdx > 0 ? "MvPhone("
                + "index=" + index
                + ", userIdx=" + userIdx
                + ", level=" + level
                + ", photo='" + photo + '\''
                + ", nickname='" + nickname + '\''
                + ", time=" + time
                + ", flv='" + flv + '\''
                + ", online=" + online
                + ", audioOpen=" + audioOpen
                + ", showVideo=" + showVideo
                + ", addCash=" + addCash
                + ", lscash=" + lscash
                + ", starLevel=" + starLevel
                + ", gradeLevel=" + gradeLevel
                + ", signStatus=" + signStatus
                + ", shortIdx=" + shortIdx
                + ", certification=" + certification
                + ")" : "MvPhone()";
    }
}
