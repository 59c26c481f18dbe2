/*
 * User profile mapped from JSON by Gson, with many keys renamed through @SerializedName. Some
 * getters post-process their values. The anchor name and signature are cleaned through
 * TextFormatUtils, and the cleaned text is written back into the field. An empty city falls back
 * to a string resource, and the head frame id is turned into a background through BadgeResources.
 * Only some fields have setters.
 */
package app.live.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import jx.lv.gt.R;
import app.resources.BadgeResources;
import app.util.CommonUtils;
import app.util.TextFormatUtils;

public class UserProfile4 {
    private long useridx;
    private int gender;
    private String birthday;
    @SerializedName("signatures")
    private String sign;
    private int level;
    private int glory;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("myname")
    private String anchorName;
    private String city;
    private String cover;
    @SerializedName("grade")
    private int gradeLevel;
    private int pklevel;
    private int pkauth;
    @SerializedName("headframeId")
    private int headId;
    @SerializedName("imgid")
    private int imgId;
    @SerializedName("color")
    private int shortColor;
    /**
     * shortIdx is filled from the JSON key "luckyidx", and the two short-id styling values come
     * from "color" and "imgid".
     */
    @SerializedName("luckyidx")
    private int shortIdx;
    @SerializedName("roomid")
    private long roomId;
    @SerializedName("serverid")
    private int serverId;

    public UserProfile4() {}

    public String getAnchorName() {
        // Each call stores the cleaned name back into the field. After the first read the raw
        // value from JSON or setAnchorName is gone, and later calls clean text that is already
        // cleaned.
        anchorName = TextFormatUtils.removeSpecialSymbol(anchorName);
        anchorName = TextFormatUtils.stripWhitespace(anchorName);
        return anchorName;
    }

    public String getBigPic() {
        return bigPic;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        // TextUtils.isEmpty treats null and "" alike, so in both cases the caller gets the
        // R.string.l_ resource text instead of an empty value.
        return TextUtils.isEmpty(city)
                ? CommonUtils.getStringRes(R.string.l_) : city;
    }

    public String getCover() {
        return cover;
    }

    public int getGender() {
        return gender;
    }

    public int getGlory() {
        return glory;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public String getHeadBg() {
        // The lookup is keyed by headId (JSON "headframeId"), not by imgId.
        return BadgeResources.getBackground(headId);
    }

    public int getHeadId() {
        return headId;
    }

    public int getLevel() {
        return level;
    }

    public int getPkauth() {
        return pkauth;
    }

    public int getPklevel() {
        return pklevel;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    /**
     * Returns the imgId int (JSON "imgid") under the ShortBg name.
     */
    public int getShortBg() {
        return imgId;
    }

    public int getShortColor() {
        return shortColor;
    }

    public int getShortIdx() {
        return shortIdx;
    }

    public String getSign() {
        // Like getAnchorName, this overwrites the field with its cleaned form on every call, but
        // only removeSpecialSymbol is applied here, not stripWhitespace.
        sign = TextFormatUtils.removeSpecialSymbol(sign);
        return sign;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public long getUserIdx() {
        return useridx;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setUserIdx(long useridx) {
        this.useridx = useridx;
    }
}
