/*
 * Decodes an 88-byte firework record into unchangeable fields and formats them for logging. The
 * sender index comes first, then a 64-byte name, then four ints for level, grade level, sex and
 * last time.
 */
package app.live.model;

import app.util.ByteUtils;
import app.util.TextFormatUtils;

public final class FireworkMessage {
    private final long fromIdx;
    private final String fromName;
    private final int fromLevel;
    private final int fromGradeLevel;
    private final int sex;
    private final int lastTime;

    public FireworkMessage(byte[] byteArray) {
        this.fromIdx = ByteUtils.getLong(byteArray, 0);
        // The name is only whitespace-stripped, so any other symbols in the 64-byte field are
        // kept.
        this.fromName = TextFormatUtils.stripWhitespace(ByteUtils.getString(byteArray, 8, 64));
        // The ints follow the name at 8 + 64 = 72 and step by 4, so the last one ends at byte 88.
        this.fromLevel = ByteUtils.getInt(byteArray, 72);
        this.fromGradeLevel = ByteUtils.getInt(byteArray, 76);
        this.sex = ByteUtils.getInt(byteArray, 80);
        this.lastTime = ByteUtils.getInt(byteArray, 84);
    }

    public final int getFromGradeLevel() {
        return this.fromGradeLevel;
    }

    public final long getFromIdx() {
        return this.fromIdx;
    }

    public final int getFromLevel() {
        return this.fromLevel;
    }

    public final String getFromName() {
        return this.fromName;
    }

    public final int getLastTime() {
        return this.lastTime;
    }

    public final int getSex() {
        return this.sex;
    }

    @Override
    public String toString() {
        return "FireworkFirecracker(fromIdx=" + this.fromIdx + ", fromName='" + this.fromName + "', fromLevel=" + this.fromLevel + ", fromGradeLevel=" + this.fromGradeLevel + ", sex=" + this.sex + ", lastTime=" + this.lastTime + ")";
    }
}
