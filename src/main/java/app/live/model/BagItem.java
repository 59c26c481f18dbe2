/*
 * Read-only bag entry whose fields keep capitalised names. The send and use flags arrive as
 * integers and are exposed as booleans.
 */
package app.live.model;

public class BagItem {

    private int BagState;
    private int ConfigId;
    private int ExpiryDay;
    private int GoodsId;
    private int IsSend;
    private int IsUse;
    private int SourceId;
    private int UserIdx;
    private int duration;
    private String UseDate;
    private String AddDate;
    private int GoodsNum;
    private int bagid;

    public String getAddDate() {
        return AddDate;
    }

    /**
     * Reads the lowercase bagid field. The accessor name uses BagId casing.
     */
    public int getBagId() {
        return bagid;
    }

    public int getBagState() {
        return BagState;
    }

    public int getConfigId() {
        return ConfigId;
    }

    public int getDuration() {
        return duration;
    }

    public int getExpiryDay() {
        return ExpiryDay;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public int getSourceId() {
        return SourceId;
    }

    public String getUseDate() {
        return UseDate;
    }

    public int getUserIdx() {
        return UserIdx;
    }

    /**
     * True only when IsSend is exactly 1. Zero, two or any other value reads as false.
     */
    public boolean isSend() {
        return IsSend == 1;
    }

    /**
     * Same rule as isSend: only an IsUse value of 1 counts as used.
     */
    public boolean isUse() {
        return IsUse == 1;
    }
}
