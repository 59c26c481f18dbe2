/*
 * Decodes a user's grade from a byte buffer: userIdx is a long at 0, then level, current
 * experience and next-level experience are ints at 8, 12 and 16. The buffer is read through 20
 * bytes, and no setters exist.
 */
package app.live.model;

import app.util.ByteUtils;

public class UserGrade {
    private long userIdx;
    private int gradeLevel;
    private int curExp;
    private int nextExp;

    public UserGrade(byte[] byteArray) {
        userIdx = ByteUtils.readLong(byteArray, 0);
        gradeLevel = ByteUtils.readInt(byteArray, 8);
        curExp = ByteUtils.readInt(byteArray, 12);
        nextExp = ByteUtils.readInt(byteArray, 16);
    }

    // 当前经验
    public int getCurExp(){
        return curExp;
    }

    // 当前等级
    public int getGradeLevel() {
        return gradeLevel;
    }

    // 下等级经验
    public int getNextExp(){
        return nextExp;
    }

    public long getUserIdx(){
        return userIdx;
    }
}
