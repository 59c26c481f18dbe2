/*
 * Holds the fields of one bag item as mutable properties, with a getter and a setter for each. The
 * class has no logic beyond getAddDate, which reformats the stored purchase time each time it is
 * read. All other getters return the stored value unchanged, including null for strings that were
 * never set.
 */
package app.live.model;

import kotlin.text.StringsKt;

/**
 * 背包物品
 */
public final class BagItem3 {
    private String addDate;         //购买时间
    /**
     * 背包状态
     */
    private int bagState;
    private String bgImg;           //入场特效背景图
    private String channel;         //入场特效名称
    private int configId;
    private int duration;           //时长
    private int expiryDay;          //过期时长
    private String goodsContent;    //说明
    private int goodsId;
    private String goodsImg;        //物品图
    private String goodsName;       //物品名
    private int goodsNum;
    private int id;
    /**
     * The accessors for this field and for isUse drop the is prefix (isSend()/setSend,
     * isUse()/setUse), so accessor-based property names are send and use, while the fields keep
     * the is prefix.
     */
    private boolean isSend;         //拥有该物品并是否可送
    private boolean isUse;          //是否使用中
    private String nickName;        //赠送人昵称
    private int pos;
    private String preview;         //预览图
    private int shortIdx;
    private int sourceId;
    /**
     * Kept in its raw stored form. Unlike addDate, no getter rewrites its separators.
     */
    private String useDate;
    private int userIdx;

    /**
     * Never returns null. An unset addDate gives the empty string, and otherwise every dash is
     * replaced by a dot, case-sensitively. For example, a stored "x-y-z" is returned as "x.y.z".
     * The field itself keeps the dashed form, so setAddDate followed by getAddDate shows the
     * converted text while the raw value is kept.
     */
    public final String getAddDate(){
        final String addDate = this.addDate;
        if(addDate != null){
            // The last argument is Kotlin's ignoreCase flag. All occurrences are replaced, not
            // only the first.
            final String s = StringsKt.replace(addDate, "-", ".", false);
            if(s != null){
                return s;
            }
        }
        // Reached only when addDate is null.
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

    public final boolean isSend() {
        return this.isSend;
    }

    public final boolean isUse() {
        return this.isUse;
    }

    public final void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public final void setBagState(int bagState) {
        this.bagState = bagState;
    }

    public final void setBgImg(String bgImg) {
        this.bgImg = bgImg;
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

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPos(int pos) {
        this.pos = pos;
    }

    public final void setPreview(String preview) {
        this.preview = preview;
    }

    public final void setSend(boolean isSend) {
        this.isSend = isSend;
    }

    public final void setShortIdx(int shortIdx) {
        this.shortIdx = shortIdx;
    }

    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public final void setUse(boolean isUse) {
        this.isUse = isUse;
    }

    public final void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public final void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
