/*
 * Holds one anchor's row in a ranking, filled from JSON whose keys are mapped onto the fields by
 * @SerializedName. Only setters and getters touch the fields, except compareTo, which orders items
 * by liushui so that sorting a list puts the highest value first.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * 主播排行
 * 排行PK相关,主播流水,魅力值,空中时间等
 */
public class AnchorRankItem implements Comparable<AnchorRankItem> {
    @SerializedName(value = "idx")
    private long userIdx;
    private int rank;
    @SerializedName(value = "nickname")
    private String anchorName;
    /**
     * Accepts either "gralallcash" or "gralcash" from the JSON, so both payload shapes land in the
     * same field.
     */
    @SerializedName(value = "gralallcash",alternate = "gralcash")
    private double zhipiao;//直飘
    @SerializedName(value = "mastercash")
    private double ticheng;//提成
    @SerializedName(value = "time")
    private String date;
    @SerializedName(value = "lscash")
    private long liushui;
    /**
     * Has no annotation and no setter, so its value comes only from a JSON key of the same name.
     */
    private long guardlscash;
    @SerializedName(value = "phonetime")
    private int liveTime;//空中时间

    public String getAnchorName() {
        return anchorName;
    }

    public String getDate() {
        return date;
    }

    public long getGuardlscash() {
        return guardlscash;
    }

    public long getLiushui() {
        return liushui;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public int getRank() {
        return rank;
    }

    public double getTicheng() {
        return ticheng;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public double getZhipiao() {
        return zhipiao;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLiushui(long liushui) {
        this.liushui = liushui;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTicheng(double ticheng) {
        this.ticheng = ticheng;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    public void setZhipiao(double zhipiao) {
        this.zhipiao = zhipiao;
    }

    // 按流水降序
    @Override
    public int compareTo(AnchorRankItem another) {
        // The arguments are swapped to give descending order: with liushui 500 on this item and
        // 300 on another, Long.compare(300, 500) is negative, so this item sorts first;
        // Long.compare avoids the overflow that subtracting two longs can hit.
        return Long.compare(another.getLiushui(), getLiushui());
    }
}
