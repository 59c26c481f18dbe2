/*
 * A Gson model grouping a user's family info, base profile, other stats and a label string; the
 * JSON keys "baseInfo" and "otherInfo" map onto userBase and userOther.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class UserDetail {
    private FamilyInfo familyInfo;  // 家族信息

    @SerializedName(value = "baseInfo")
    private UserProfile4 userBase;         // 用户基本信息

    @SerializedName(value = "otherInfo")
    private UserStats userOther;         // 用户其它信息

    private String userLabel;

    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public UserProfile4 getUserBase() {
        return userBase;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public UserStats getUserOther(){
        return userOther;
    }


}
