/*
 * Mutable bean describing one item in a user's bag: goods identity and display strings, counts,
 * validity periods, owner ids, send and use flags, a position and a state code. Every field has a
 * plain getter and setter except the add date. getAddDate reformats the stored text each time it
 * is read, so callers always see dot-separated dates while the raw value keeps its hyphens.
 */
package app.live.model;

import kotlin.text.StringsKt;

public final class BagGoods {
    /**
     * Kept exactly as set; only getAddDate rewrites it, and it does so on every read.
     */
    private String addDate;
    private String bgImg;
    private String channel;
    private int configId;
    private int duration;
    private int expiryDay;
    private String goodsContent;
    private int goodsId;
    private String goodsImg;
    private String goodsName;
    private int goodsNum;
    private int id;
    private boolean isSend;
    private boolean isUse;
    private String nickName;
    private String preview;
    private int shortIdx;
    private int sourceId;
    private String useDate;
    private int userIdx;
    private int pos;
    private int bagState;

    /**
     * Replaces every "-" with "." case-sensitively, so "x-y-z" comes back as "x.y.z". Text with no
     * hyphen is returned unchanged.
     */
    public final String getAddDate() {
        String str = this.addDate;
        if (str != null) {
            String replaced = StringsKt.replace(str, "-", ".", false);
            if (replaced != null) {
                return replaced;
            }
        }
        // An unset add date reads as an empty string rather than null, so callers can show it
        // without a null check. The other string getters give no such guarantee.
        return "";
    }

    public final int getBagState() {
        return this.bagState;
    }

    public final String getBgImg() {
        return this.bgImg;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final int getConfigId() {
        return this.configId;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getExpiryDay() {
        return this.expiryDay;
    }

    public final String getGoodsContent() {
        return this.goodsContent;
    }

    public final int getGoodsId() {
        return this.goodsId;
    }

    public final String getGoodsImg() {
        return this.goodsImg;
    }

    public final String getGoodsName() {
        return this.goodsName;
    }

    public final int getGoodsNum() {
        return this.goodsNum;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final int getPos() {
        return this.pos;
    }

    public final String getPreview() {
        return this.preview;
    }

    public final int getShortIdx() {
        return this.shortIdx;
    }

    public final int getSourceId() {
        return this.sourceId;
    }

    public final String getUseDate() {
        return this.useDate;
    }

    public final int getUserIdx() {
        return this.userIdx;
    }

    /**
     * Boolean flags follow the is-prefix convention: the getter is isSend() and the setter is
     * setSend(), not setIsSend().
     */
    public final boolean isSend() {
        return this.isSend;
    }

    public final boolean isUse() {
        return this.isUse;
    }

    /**
     * Stores the raw text, hyphens included, so reading it back through getAddDate does not return
     * the same string.
     */
    public final void setAddDate(String str) {
        this.addDate = str;
    }

    public final void setBagState(int n) {
        this.bagState = n;
    }

    public final void setBgImg(String str) {
        this.bgImg = str;
    }

    public final void setChannel(String str) {
        this.channel = str;
    }

    public final void setConfigId(int n) {
        this.configId = n;
    }

    public final void setDuration(int n) {
        this.duration = n;
    }

    public final void setExpiryDay(int n) {
        this.expiryDay = n;
    }

    public final void setGoodsContent(String str) {
        this.goodsContent = str;
    }

    public final void setGoodsId(int n) {
        this.goodsId = n;
    }

    public final void setGoodsImg(String str) {
        this.goodsImg = str;
    }

    public final void setGoodsName(String str) {
        this.goodsName = str;
    }

    public final void setGoodsNum(int n) {
        this.goodsNum = n;
    }

    public final void setId(int n) {
        this.id = n;
    }

    public final void setNickName(String str) {
        this.nickName = str;
    }

    public final void setPos(int n) {
        this.pos = n;
    }

    public final void setPreview(String str) {
        this.preview = str;
    }

    /**
     * Writes the isSend field. isSend() reads it back.
     */
    public final void setSend(boolean bl) {
        this.isSend = bl;
    }

    public final void setShortIdx(int n) {
        this.shortIdx = n;
    }

    public final void setSourceId(int n) {
        this.sourceId = n;
    }

    /**
     * Writes the isUse field. isUse() reads it back.
     */
    public final void setUse(boolean bl) {
        this.isUse = bl;
    }

    public final void setUseDate(String str) {
        this.useDate = str;
    }

    public final void setUserIdx(int n) {
        this.userIdx = n;
    }
}
