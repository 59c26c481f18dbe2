/*
 * Holds an anchor's earnings, ranking and activity figures as a Gson-mapped model; Gson fills the
 * fields from JSON, and they are exposed only through getters, with no setters or logic of its
 * own.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class AnchorStats {
    /**
     * Deserialized from either the "gralcash" or the "uCoin" key; when serialized, Gson writes it
     * under "gralcash".
     */
    @SerializedName(value = "gralcash", alternate = "uCoin")
    private double coin;
    private long anchorSalary;    // 主播工资
    private int familyRatio;     // 家族分成比例
    private long familySalary;  // 家族工资
    private float fixedSalary;  // 主播底薪
    /**
     * The JSON key is "phonetime", so the wire name does not match getLiveTime.
     */
    @SerializedName("phonetime")
    private int liveTime;    // 累计直播时长
    private int liveDay;    // 累计直播天数
    /**
     * Accepts either "nickname" or "myname" on input.
     */
    @SerializedName(value = "nickname", alternate = "myname")
    private String nickname;     // 昵称
    private long rankAnchorSalary; // 主播全服工资排名
    private long rankFamilySalary; // 家族全服工资排名
    private int starlevel;
    private float sumFamily;   // 家族总收益
    private float sumUser;  // 主播总收益
    /**
     * No annotation, so Gson expects the key "useridx" even though the getter is getUserId.
     */
    private long useridx;
    private int userRatio; // 用户分成比例

    public long getAnchorSalary() {
        return anchorSalary;
    }

    public double getCoin() {
        return coin;
    }

    public int getFamilyRatio() {
        return familyRatio;
    }

    public long getFamilySalary() {
        return familySalary;
    }

    public float getFixedSalary() {
        return fixedSalary;
    }

    public int getLiveDay() {
        return liveDay;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRankAnchorSalary() {
        return rankAnchorSalary;
    }

    public long getRankFamilySalary() {
        return rankFamilySalary;
    }

    public int getStarLevel() {
        return starlevel;
    }

    public float getSumFamily() {
        return sumFamily;
    }

    public float getSumUser() {
        return sumUser;
    }

    public int getUserRatio() {
        return userRatio;
    }

    public long getUserId() {
        return useridx;
    }
}
