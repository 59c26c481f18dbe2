/*
 * Holds one bag entry's goods and gift details as a mutable bean: every field has a public getter,
 * and every setter stores its argument unchanged, with no validation and no derived values. Only
 * giftNum carries a non-null contract. The other String fields stay null until they are set, and
 * the numeric and boolean fields start at their Java defaults.
 */
package app.live.model;

import androidx.annotation.NonNull;

public final class BagGoods2 {
    private boolean isSend;
    private String addDate;
    private int giftType;
    private String nickName;
    /**
     * All int fields default to 0, so a zero id, count, state or index can't be told apart from a
     * value that was never set.
     */
    private int id;
    private int shortIdx;
    @NonNull
    private String giftNum = "";
    private int pos;
    private int sourceId;
    private String goodsImg;
    private boolean isUse;
    private int duration;
    private int userIdx;
    private int goodsId;
    private int expiryDay;
    private String goodsContent;
    /**
     * addDate and useDate are kept as raw strings, with no parsing or format check in this class.
     */
    private String useDate;
    private int bagState;
    private int goodsNum;
    private String goodsName;
    private int goodsType;
    private String channel;
    private int configId;

    public final String getAddDate() {
        return addDate;
    }

    public final int getBagState() {
        return bagState;
    }

    public final String getChannel() {
        return channel;
    }

    public final int getConfigId() {
        return configId;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getExpiryDay() {
        return expiryDay;
    }

    @NonNull
    public final String getGiftNum() {
        return giftNum;
    }

    public final int getGiftType() {
        return giftType;
    }

    public final String getGoodsContent() {
        return goodsContent;
    }

    public final int getGoodsId() {
        return goodsId;
    }

    public final String getGoodsImg() {
        return goodsImg;
    }

    public final String getGoodsName() {
        return goodsName;
    }

    public final int getGoodsNum() {
        return goodsNum;
    }

    public final int getGoodsType() {
        return goodsType;
    }

    public final int getId() {
        return id;
    }

    public final String getNickName() {
        return nickName;
    }

    public final int getPos() {
        return pos;
    }

    public final int getShortIdx() {
        return shortIdx;
    }

    public final int getSourceId() {
        return sourceId;
    }

    public final String getUseDate() {
        return useDate;
    }

    public final int getUserIdx() {
        return userIdx;
    }

    /**
     * isSend and isUse read the two flags, and their setters are setSend and setUse, so the bean
     * property names are send and use rather than isSend and isUse.
     */
    public final boolean isSend() {
        return isSend;
    }

    public final boolean isUse() {
        return isUse;
    }

    public final void setSend(boolean send) {
        isSend = send;
    }

    public final void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public final void setBagState(int bagState) {
        this.bagState = bagState;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final void setConfigId(int configId) {
        this.configId = configId;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setExpiryDay(int expiryDay) {
        this.expiryDay = expiryDay;
    }

    public final void setGiftNum(@NonNull String giftNum) {
        this.giftNum = giftNum;
    }

    public final void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public final void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }

    public final void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public final void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public final void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public final void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public final void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPos(int pos) {
        this.pos = pos;
    }

    public final void setShortIdx(int shortIdx) {
        this.shortIdx = shortIdx;
    }

    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public final void setUse(boolean use) {
        isUse = use;
    }

    public final void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public final void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
