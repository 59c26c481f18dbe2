/*
 * Mutable record of one bag item, with a plain getter and setter for most fields. Three readings
 * are derived rather than stored: getAddDate reformats the stored date text on every read, and
 * getBgImg and getPreview are both computed from configId. A single setConfigId call therefore
 * changes getConfigId, getBgImg and getPreview together. getPreview depends on BadgeResources to
 * turn configId into a string, and nothing here checks configId before that lookup.
 */
package app.live.model;

import app.resources.BadgeResources;
import kotlin.text.StringsKt;

public final class BagItem2 {
    /**
     * Holds the raw text exactly as given to setAddDate; the dot form exists only in what
     * getAddDate returns.
     */
    private String addDate;
    private int bagState;
    private String channel;
    private int configId;
    private int duration;
    private int expiryDay;
    private int fontColor;
    private String goodsContent;
    private int goodsId;
    private String goodsImg;
    private String goodsName;
    private int goodsNum;
    private int id;
    private boolean isSend;
    private boolean isUse;
    private String nickName;
    /**
     * Plain stored int with no rule attached in this class; getPos and setPos only copy it.
     */
    private int pos;
    private int shortIdx;
    private int sourceId;
    private String useDate;
    private int userIdx;

    /**
     * Replaces every "-" with "." using Kotlin's case-sensitive replace, so "a-b-c" reads back as
     * "a.b.c". A null field gives "" rather than null, so callers can show the result without a
     * null check.
     */
    public final String getAddDate() {
        String substring;
        String addDate = this.addDate;
        if (addDate != null && (substring = StringsKt.replace(addDate, "-", ".", false)) != null) {
            return substring;
        }
        return "";
    }

    /**
     * Stores the value unchanged. Dashes are converted only on read, so getAddDate called twice on
     * the same value gives the same result.
     */
    public final void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public final int getBagState() {
        return this.bagState;
    }

    public final void setBagState(int bagState) {
        this.bagState = bagState;
    }

    /**
     * Returns configId itself, not a separate value; it always equals getConfigId.
     */
    public final int getBgImg() {
        return this.configId;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final int getConfigId() {
        return this.configId;
    }

    /**
     * Also changes what getBgImg and getPreview return, since both read configId.
     */
    public final void setConfigId(int configId) {
        this.configId = configId;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getExpiryDay() {
        return this.expiryDay;
    }

    public final void setExpiryDay(int expiryDay) {
        this.expiryDay = expiryDay;
    }

    public final int getFontColor() {
        return this.fontColor;
    }

    public final void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public final String getGoodsContent() {
        return this.goodsContent;
    }

    public final void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }

    public final int getGoodsId() {
        return this.goodsId;
    }

    public final void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public final String getGoodsImg() {
        return this.goodsImg;
    }

    public final void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public final String getGoodsName() {
        return this.goodsName;
    }

    public final void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public final int getGoodsNum() {
        return this.goodsNum;
    }

    public final void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Reads the isSend flag; the setter for it is named setSend rather than setIsSend.
     */
    public final boolean isSend() {
        return this.isSend;
    }

    public final void setSend(boolean isSend) {
        this.isSend = isSend;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final int getPos() {
        return this.pos;
    }

    public final void setPos(int pos) {
        this.pos = pos;
    }

    public final int getShortIdx() {
        return this.shortIdx;
    }

    public final void setShortIdx(int shortIdx) {
        this.shortIdx = shortIdx;
    }

    public final int getSourceId() {
        return this.sourceId;
    }

    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Reads the isUse flag, paired with setUse.
     */
    public final boolean isUse() {
        return this.isUse;
    }

    public final void setUse(boolean isUse) {
        this.isUse = isUse;
    }

    public final String getUseDate() {
        return this.useDate;
    }

    public final void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public final int getUserIdx() {
        return this.userIdx;
    }

    public final void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    /**
     * Looks up configId in BadgeResources.getShortEnterBg on every call; nothing is cached in this
     * object.
     */
    public final String getPreview() {
        String shortEnterBg = BadgeResources.getShortEnterBg(this.configId);
        return shortEnterBg;
    }

}
