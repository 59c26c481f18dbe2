/*
 * Holds a settlement summary (bank details, coin and sum totals, status and a start/end date
 * range) together with one page of generic items T and the total page count. The date getters
 * reformat on every read through DateFormatter. getList and isConfirm normalize the raw list and
 * confirm values before returning them.
 */
package app.live.model;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util.DateFormatter;

public class SettlementRecord<T> {
    private String bankName;
    private String bankCard;
    private String nickName;
    /**
     * Gson maps the JSON key "Ucoin" to this field.
     */
    @SerializedName("Ucoin")
    private long coin;
    private long roomSum;
    private long anchorSum;
    private int status;
    private String starTime;
    private String endTime;
    private String explain;
    private int totalPage;
    private List<T> list;
    private int isConfirm;
    private int settlementType;

    public long getAnchorSum() {
        return anchorSum;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public long getCoin() {
        return coin;
    }

    public String getEndTime() {
        // Parses endTime with the yyyy-MM-dd pattern and formats the result back with the same
        // pattern. getStarTime does the same for starTime.
        return DateFormatter.formatDate(DateFormatter.parseDate(
                endTime, "yyyy-MM-dd"), "yyyy-MM-dd");
    }

    public String getExplain() {
        return explain;
    }

    public List<T> getList() {
        // A null list yields Collections.emptyList(), which is immutable, so callers must not add
        // to the result.
        return list == null ? Collections.emptyList() : list;
    }

    public String getNickName() {
        return nickName;
    }

    public long getRoomSum() {
        return roomSum;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getStarTime() {
        return DateFormatter.formatDate(DateFormatter.parseDate(
                starTime, "yyyy-MM-dd"), "yyyy-MM-dd");
    }

    public int getStatus() {
        return status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isConfirm() {
        // Only the value 1 counts as confirmed. setConfirm stores the raw int, so setConfirm(2)
        // makes isConfirm return false.
        return isConfirm == 1;
    }

    public void setConfirm(int confirm) {
        isConfirm = confirm;
    }
}
