/*
 * Describes one audience member in one of two ways. The no-argument constructor leaves every field
 * at its default for deserialization to fill. The byte-array constructor only keeps the raw record
 * and decodes no field from it, so on that path every getter except getBuffer returns a default.
 */
package app.live.model;

/**
 * 观众信息
 */
public class MemberInfo {
    private String birthday;
    /**
     * 性别
     */
    private int gender;
    private long idx;
    /**
     * 是否为家族用户,1是，0否
     */
    private int isFamily;
    private int isOnline;
    private String jointime;
    private String nickname;
    private String photo;
    /**
     * 主播星级
     */
    private int starLevel;
    /** The record as the socket received it (command 2520); null for a member parsed from JSON. */
    private transient byte[] buffer;

    public MemberInfo() {
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show through getBuffer.
     */
    public MemberInfo(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public long getIdx() {
        return idx;
    }

    /**
     * Only the value 1 counts; 0, 2 or any other number yields false.
     */
    public boolean isFamily() {
        return isFamily == 1;
    }

    /**
     * Same rule as isFamily: true only when the stored value is exactly 1.
     */
    public boolean isOnline() {
        return isOnline == 1;
    }

    public String getJointime() {
        return jointime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getStarLevel() {
        return starLevel;
    }
}
