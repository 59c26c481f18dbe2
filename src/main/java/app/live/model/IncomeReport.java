/*
 * Gson-mapped income report: overall totals, an anchor count, a user id, the family name and a
 * per-anchor list. @SerializedName binds each short JSON key to a descriptive field name.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class IncomeReport {

    @SerializedName("gralallcash")
    private double historyHot;

    @SerializedName("num")
    private int anchorNum;

    @SerializedName("idx")
    private long userIdx;

    @SerializedName("familyname")
    private String familyName;

    /**
     * Each element of the JSON "all" array becomes an AnchorStats. A missing key leaves the list
     * null.
     */
    @SerializedName("all")
    private List<AnchorStats> dayList;

    /**
     * Held as a long, while the two other cash totals are doubles and keep fractional values.
     */
    @SerializedName("lsallcash")
    private long liushui;
    @SerializedName("masterallcash")
    private double historyTicheng;
    /**
     * Unannotated fields use their own names as JSON keys: endDate, startDate, type and nickName.
     */
    private String endDate;
    private String startDate;
    private int type;
    private String nickName;

    public int getAnchorNum() {
        return anchorNum;
    }

    public List<AnchorStats> getDayList() {
        return dayList;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFamilyName() {
        return familyName;
    }

    public double getHistoryHot() {
        return historyHot;
    }

    public double getHistoryTicheng() {
        return historyTicheng;
    }

    public long getLiushui() {
        return liushui;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
    }

    public long getUserIdx() {
        return userIdx;
    }
}
