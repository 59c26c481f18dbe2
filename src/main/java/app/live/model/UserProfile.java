/*
 * Gson-mapped, Serializable user profile: id, names, picture, levels, gender, birthday, signature,
 * live type, family data and counts. Several fields are bound to JSON keys that differ from their
 * names.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserProfile implements Serializable {

    private long userIdx;

    /**
     * The JSON key "nickName" fills the lowercase nickname field.
     */
    @SerializedName("nickName")
    private String nickname;

    @SerializedName("smallpic")
    private String smallPic;

    private int level;

    private int gender;

    private String birthday;

    /**
     * The JSON key "signatures" fills sign, which getSign returns.
     */
    @SerializedName("signatures")
    private String sign;

    @SerializedName("livetype")
    private int liveType;

    /**
     * The JSON key "grade" fills gradeLevel, which is separate from the plain level field.
     */
    @SerializedName("grade")
    private int gradeLevel;

    private int row;

    private String familyName;

    private int familylevel;

    private int friendNum;

    private int fansNum;

    public String getBirthday() {
        return birthday;
    }

    /**
     * Reads familylevel, whose lowercase name is also its JSON key.
     */
    public int getFamilyLevel() {
        return familylevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getGender() {
        return gender;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getLevel() {
        return level;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSign() {
        return sign;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public long getUserIdx() {
        return userIdx;
    }
}
