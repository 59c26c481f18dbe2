/*
 * Holds an anchor's profile as Gson fills it from JSON, mapping the keys grade and hufan onto
 * renamed fields. The integer status fields are exposed as booleans, and only eachFans can be
 * changed after parsing.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * 主播的个人信息
 */

public class AnchorProfile {

    /**
     * 主播的用户索引号
     */
    private long useridx;
    /**
     * 用户性别
     */
    private int gender;
    /**
     * 昵称
     */
    private String myname;
    /**
     * 头像
     */
    private String smallpic;
    /**
     * 个性签名
     */
    private String signatures;

    @SerializedName("grade")
    private int gradeLevel;
    @SerializedName("hufan")
    private int eachFans;
    private int level;

    private int isonline;

    private int isLive;

    public long getUserIdx() {
        return useridx;
    }

    public int getGender() {
        return gender;
    }

    public String getAnchorName() {
        return myname;
    }

    public String getSign() {
        return signatures;
    }

    public String getBigPic() {
        return smallpic;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getEachFans() {
        return eachFans;
    }

    public int getLevel() {
        return level;
    }

    /**
     * True only when isonline is exactly 1, while isLive below accepts any positive value, so a
     * value of 2 reads as live but not as online.
     */
    public boolean isOnline() {
        return isonline == 1;
    }

    public boolean isLive() {
        return isLive > 0;
    }

    public void setEachFans(int eachFans) {
        this.eachFans = eachFans;
    }
}
