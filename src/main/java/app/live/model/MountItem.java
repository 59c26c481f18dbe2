/*
 * Represents a mount owned by the user and implements ProfileDisplay. Asset URLs are built from
 * configId, while the head and nickname shown come from the current user in UserInfoHolder rather
 * than from the item. The other members are plain accessors over data filled in from outside.
 */
package app.live.model;

import kotlin.text.StringsKt;

public final class MountItem implements ProfileDisplay {
    private int bagState;
    private String bgImg;
    private String addDate;
    private String channel;
    private boolean isUse;
    private int id;
    private int duration;
    private int shortIdx;
    private int pos;
    private int goodsId;
    private String nickName;
    private boolean isSend;
    private int expiryDay;
    private int goodsNum;
    private int sourceId;
    private int configId;
    private String goodsImg;
    private String useDate;
    private String goodsName;
    private int userIdx;
    private String goodsContent;
    /**
     * Unlike the background and svga paths, the preview address is stored as given, not built from
     * configId.
     */
    private String preview;// 坐骑图片地址

    /**
     * Replaces every "-" with "." so a value like "1-2-3" becomes "1.2.3"; a null addDate yields
     * "" rather than null.
     */
    public final String getAddDate() {
        String addDate = this.addDate;
        if (addDate != null) {
            String s = StringsKt.replace(addDate, "-", ".", false);
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    /**
     * Built from a fixed host prefix, configId and the "_textbg.png" suffix; with configId 12 the
     * path ends in "12_textbg.png", and the background follows configId even when bgImg is set.
     */
    @Override
    public String getBackground() {
        return "http://oss.media.example/pic/MountsImg/" + this.configId + "_textbg.png";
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

    /**
     * Returns the logged-in user's photo from UserInfoHolder, so every mount shows the same head
     * regardless of the item's own fields.
     */
    @Override
    public String getHead() {
        return UserInfoHolder.get().getPhoto();
    }

    public final int getId() {
        return this.id;
    }

    /**
     * getName returns the item's own nickName field, while getNickname below returns the current
     * user's nickname, so the two can differ.
     */
    @Override
    public String getName() {
        return this.nickName;
    }

    public final String getNickName() {
        return this.nickName;
    }

    @Override
    public String getNickname() {
        return UserInfoHolder.get().getNickname();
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

    /**
     * Uses the same prefix and configId as getBackground but the "_svga.svga" suffix, so both
     * assets follow configId.
     */
    @Override
    public String getSvga() {
        return "http://oss.media.example/pic/MountsImg/" + this.configId + "_svga.svga";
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

    /**
     * The boolean setters drop the "is" prefix (setSend, setUse) while the getters keep it
     * (isSend, isUse).
     */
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
