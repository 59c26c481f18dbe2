/*
 * Models an anchor or user. It is filled by two byte decoders that read different layouts into
 * overlapping fields, the byte-array constructor and fillBuffer, and by setters for values that
 * come from elsewhere. Equality and hashing use idx alone, so objects decoded from different
 * records for the same idx are equal. compare orders users by online state, public mic, star
 * level, level and vip level, then idx. Badge images are looked up through BadgeResources by
 * headId and shortGoodsId.
 */
package app.live.model;

import static app.util.ByteUtils.readDouble;
import static app.util.ByteUtils.readInt;
import static app.util.ByteUtils.readIntOrDefault;
import static app.util.ByteUtils.readIntOrZero;
import static app.util.ByteUtils.readLong;
import static app.util.ByteUtils.readString;
import static app.util.TextFormatUtils.removeSpecialSymbol;
import static app.util.TextFormatUtils.stripWhitespace;

import app.resources.BadgeResources;
import java.io.Serializable;

/**
 * 主播
 */
public class UserInfo implements Serializable {
    private long idx;
    private String nickname;
    private int level;
    private String sign;
    private int fansNum;
    private int followNum;
    /**
     * 头像地址
     */
    private String photo;
    private int sex;
    private boolean isPublicMic;
    private int led;
    /**
     * vip等级
     */
    private int grandLevel;
    private int shortIdx;
    private int shortColor;
    private long starUserIdx;
    private int headId;
    private int shortGoodsId;
    private int guard;
    private long intimacy;
    private String birthday;
    //是否需要隐藏大哥 1-隐藏, 0-不隐藏
    private int hide;

    //是否需要隐藏大哥 1-隐藏, 0-不隐藏
    public boolean needHide() {
        return hide == 1;
    }

    /**
     * Passes the numeric headId to BadgeResources; what comes back depends entirely on that class.
     */
    public String getHeadBg() {
        return BadgeResources.headBackground(headId);
    }

    /**
     * Looks up by shortGoodsId, the same value that getShortBgId, getShortBg and getShortGoodsId
     * return.
     */
    public String getShortEnterBg() {
        return BadgeResources.shortEnterBackground(shortGoodsId);
    }

    public int getShortBgId() {
        return shortGoodsId;
    }

    public int getShortColor() {
        return shortColor;
    }


    public long getStarUserIdx() {
        return starUserIdx;
    }

    public void setStarUserIdx(long starUserIdx) {
        this.starUserIdx = starUserIdx;
    }

    public int getShortBg() {
        return shortGoodsId;
    }


    public int getHeadId() {
        return headId;
    }

    public int getShortGoodsId() {
        return shortGoodsId;
    }

    /**
     * A short id is present only when shortIdx is positive; zero or a negative value means none.
     */
    public boolean isShortId() {
        return shortIdx > 0;
    }

    /**
     * Prefers the short id: shortIdx 8888 shows 8888, while shortIdx 0 falls back to the full idx.
     */
    public long getShowIdx() {
        return shortIdx > 0 ? shortIdx : idx;
    }

    public int getShortIdx() {
        return shortIdx;
    }

    public boolean isSuperManager() {
        return level == 130;
    }

    public boolean isSuperVip() {
        return level == 34 || level == 35 || level == 39;
    }

    public void setPublicMic(boolean publicMic) {
        isPublicMic = publicMic;
    }

    /**
     * Set by fillBuffer or setOnline; compare treats any non-zero value as online.
     */
    private int online;
    private int starLevel;
    private long hot;
    private long lsCoin;
    /**
     * 服务器类型
     */
    private int serverType;
    /**
     * Only fillBuffer sets this, and only when the stored value is exactly 1.
     */
    private boolean isSignedAnchor;
    /**
     * Only the byte-array constructor sets this, from a double at offset 516.
     */
    private double monthLs;
    /**
     * fillBuffer passes -1 as the fallback for this read; the constructor leaves it at 0.
     */
    private int serverId;

    public int getLed() {
        return led;
    }

    public int getGrandLevel() {
        return grandLevel;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public AnchorIndex getEnterInfo() {
        return enterInfo;
    }

    public void setEnterInfo(final AnchorIndex enterInfo) {
        this.enterInfo = enterInfo;
    }

    /**
     * 进入房间时间
     */
    private long dwtime;
    /**
     * 流地址
     */
    private String liveFlv;
    /**
     * 当前的级别
     */
    private int curRank;

    private long cashCount;
    private boolean audioOn;
    private int babyCount;

    private String fromChannel;

    public String getFromChannel() {
        return fromChannel;
    }

    public void setFromChannel(final String fromChannel) {
        this.fromChannel = fromChannel;
    }

    /**
     * Neither decoder touches this field; it changes only through setEnterInfo.
     */
    private AnchorIndex enterInfo;

    public void setDwtime(final long dwtime) {
        this.dwtime = dwtime;
    }

    public long getDwtime() {
        return dwtime;
    }

    public long getLsCoin() {
        return lsCoin;
    }

    public void setLsCoin(final long lsCoin) {
        this.lsCoin = lsCoin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBabyCount() {
        return babyCount;
    }

    public void setBabyCount(final int babyCount) {
        this.babyCount = babyCount;
    }

    public long getCashCount() {
        return cashCount;
    }

    public void setCashCount(final long cashCount) {
        this.cashCount = cashCount;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    public void setAudioOn(final boolean audioOn) {
        this.audioOn = audioOn;
    }

    public int getCurRank() {
        return curRank;
    }

    public void setCurRank(final int curRank) {
        this.curRank = curRank;
    }

    public String getLiveFlv() {
        return liveFlv;
    }

    public void setLiveFlv(final String liveFlv) {
        this.liveFlv = liveFlv;
    }
    /**
     * Separate from idx; no decoder sets it, only setUserIdx does.
     */
    private long userIdx;



    public void setOnline(final int online) {
        this.online = online;
    }

    public long getIdx() {
        return idx;
    }

    public String getPhoto() {
        return photo;
    }
    public int getOnline() {
        return online;
    }

    public boolean isPublicMic() {
        return isPublicMic;
    }

    public int getSex() {
        return sex;
    }

    public long getIntimacy() {
        return intimacy;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }


    public UserInfo() {

    }

    /**
     * Decodes the profile layout, where each read starts where the previous one ends. For example,
     * the nickname read from 8 with length 64 ends at 72, where level starts, and the photo read
     * from 212 with length 200 ends at 412, where sex starts.
     */
    public UserInfo(byte[] byteArray) {
        idx = readLong(byteArray, 0);
        nickname = readString(byteArray, 8, 64);
        // Here whitespace is stripped before special symbols are removed; fillBuffer applies the
        // same two steps in the opposite order.
        nickname = removeSpecialSymbol(stripWhitespace(nickname));
        level = readInt(byteArray, 72);
        sign = readString(byteArray, 76, 128);
        fansNum = readInt(byteArray, 204);
        followNum = readInt(byteArray, 208);
        photo = readString(byteArray, 212, 200);
        sex = readInt(byteArray, 412);
        // In this layout a stored 0 means the mic is public and any other value means it is not;
        // online plays no part, unlike in fillBuffer.
        isPublicMic = readInt(byteArray, 416) == 0;
        led = readInt(byteArray, 420);
        grandLevel = readInt(byteArray, 424);
        readLong(byteArray, 428);
        shortIdx = readInt(byteArray, 436);
        readInt(byteArray, 440);
        readInt(byteArray, 444);
        shortColor = readInt(byteArray, 448);
        // The long at 452 runs up to 460, where headId starts.
        starUserIdx = readLong(byteArray, 452);
        headId = readInt(byteArray, 460);
        shortGoodsId = readInt(byteArray, 464);
        guard = readInt(byteArray, 468);
        intimacy = readLong(byteArray, 472);
        birthday = readString(byteArray, 480, 32);
        hide = readIntOrZero(byteArray, 512);
        monthLs = readDouble(byteArray, 516);//月贡献
    }
    /**
     * Decodes a room-member layout into this same object. It overwrites idx, level, photo,
     * nickname, grandLevel and shortIdx even if the constructor already set them, while fields
     * that only the constructor reads, such as sign, birthday and monthLs, keep their previous
     * values.
     */
    public void fillBuffer(final byte[] buffer) {
        idx = readLong(buffer, 0);
        level = readInt(buffer, 8);
        photo = readString(buffer, 12, 200);
        // Held in a local until the end, because the public-mic flag also needs online, which is
        // read later at 544.
        int micOpen=readInt(buffer, 212);
        dwtime = readLong(buffer, 216);//进房间的时长
        nickname = readString(buffer, 224, 64);
        nickname = stripWhitespace(removeSpecialSymbol(nickname));

        liveFlv = readString(buffer, 288, 256);
        online = readInt(buffer, 544);

        audioOn = readInt(buffer, 548) == 1;
        // The cast truncates toward zero, so a stored 12.9 becomes 12.
        cashCount = (long) readDouble(buffer, 552);//消费
        starLevel = readInt(buffer, 560);

        grandLevel = readInt(buffer, 564);
        readInt(buffer, 568);

        isSignedAnchor = readInt(buffer, 572) == 1;//状态-是否签约
        serverType = readInt(buffer, 576);
        lsCoin = readLong(buffer, 580);
        shortIdx = readInt(buffer, 588);
        curRank = readInt(buffer, 592);
        serverId=readIntOrDefault(buffer,596,-1);
        // The mic is public only when the mic value is 0 and online is exactly 1: micOpen 0 with
        // online 2 gives false.
        isPublicMic=micOpen==0&&online==1;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(final int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(final int followNum) {
        this.followNum = followNum;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStarLevel(final int starLevel) {
        this.starLevel = starLevel;
    }

    public long getHot() {
        return hot;
    }

    public void setHot(final long hot) {
        this.hot = hot;
    }

    /**
     * Whitespace is stripped again on every read, so a name given to setNickname, which only
     * removes special symbols, still goes through both steps before it is returned.
     */
    public String getNickname() {
        return stripWhitespace(nickname);
    }

    public void setNickname(final String nickname) {
        this.nickname = removeSpecialSymbol(nickname);
    }

    public void setLed(int led) {
        this.led = led;
    }

    public void setGrandLevel(int grandLevel) {
        this.grandLevel = grandLevel;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    @Deprecated
    public long getUserIdx() {
        return userIdx;
    }


    public boolean isSignedAnchor() {
        return isSignedAnchor;
    }

    public double getMonthLs() {
        return monthLs;
    }

    /**
     * 是否为机器人
     */
    public boolean isRobot() {
        // Any user whose grandLevel is 0 counts, including a fresh object from the no-argument
        // constructor before anything fills it.
        return grandLevel == 0;
    }

    /**
     * Only star levels 1, 2 and 3 qualify; 0 and anything above 3 do not.
     */
    public boolean isGoodAnchor() {
        return starLevel == 1 || starLevel == 2 || starLevel == 3;
    }

    /**
     * Only serverType 1 qualifies, and only fillBuffer sets serverType.
     */
    public boolean isVoiceType() {
        return serverType == 1;
    }

    public int getServerId() {
        return serverId;
    }

    /**
     * True only for 1; getGuard exposes the raw value for other cases.
     */
    public boolean isGuard() {
        return guard==1;
    }

    public int getGuard() {
        return guard;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // UserInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserInfo that = (UserInfo) obj;
        return getIdx() == that.getIdx();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit idx into 32 bits by XOR of its high and low halves, matching equals,
        // which also uses idx alone. For example, idx (1L << 32) | 5 hashes to 1 ^ 5 = 4.
        return (int) (idx ^ (idx >>> 32));
    }

    /**
     * 排序：在线优先，其次开麦，再按星级、等级、vip等级降序，最后按idx升序
     */
    public int compare(UserInfo other) {
        // Any non-zero online value counts, so online 2 ranks the same as online 1.
        int a = this.online != 0 ? 1 : 0;
        int b = other.getOnline() != 0 ? 1 : 0;
        int i = 0;
        // A negative result means this sorts first: this online and other offline gives -1.
        if (a != 0 && b == 0) {
            i = -1;
        } else if (a == 0 && b != 0) {
            i = 1;
        }
        if (i != 0) {
            return i;
        }


        int i2 = 0;
        if (isPublicMic && !other.isPublicMic) {
            i2 = -1;
        } else if (!isPublicMic && other.isPublicMic) {
            i2 = 1;
        }
        if (i2 != 0) {
            return i2;
        }
        // Arguments are reversed, with other first, to make the order descending: this star 3 and
        // other star 1 gives compare(1, 3) = -1, so this comes first.
        int starComp = Integer.valueOf(other.getStarLevel()).compareTo(Integer.valueOf(this.starLevel));
        if (starComp != 0) {
            return starComp;
        }
        int levelComp = Integer.valueOf(other.getLevel()).compareTo(Integer.valueOf(this.level));
        if (levelComp != 0) {
            return levelComp;
        }
        int grandLevelComp = Integer.valueOf(other.getGrandLevel()).compareTo(Integer.valueOf(this.grandLevel));
        if (grandLevelComp != 0) {
            return grandLevelComp;
        }
        // Final tie-break is ascending idx, so idx 10 sorts before idx 20.
        return Long.valueOf(this.idx).compareTo(Long.valueOf(other.getIdx()));
    }

    public void setGuard(int guard) {
        this.guard = guard;
    }

    public String getBirthday() {
        return birthday;
    }
}
