/*
 * Models one room entry that Gson fills from JSON, with alternate keys so that both anchor lists
 * and audience lists map onto the same fields. Several getters normalize values on the way out:
 * names and signatures are cleaned and stored back, missing image and stream strings become empty,
 * and room type is forced to 3 for one id range. Identity rests on userIdx, roomId and serverId,
 * which both equals and hashCode use. A subset of the fields travels through Parcel.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.util.TextFormatUtils;

public class LiveRoom implements Parcelable, Cloneable {

    /**
     * 0表示离线, -1表示跟在线状态无关
     */
    @SerializedName("isonline")
    private int isOnline = -1;

    /**
     * 是否是新主播
     */
    private int isNew;


    public static final Creator<LiveRoom> CREATOR = new Creator<LiveRoom>() {
        @Override
        public LiveRoom createFromParcel(Parcel in) {
            return new LiveRoom(in);
        }

        @Override
        public LiveRoom[] newArray(int size) {
            return new LiveRoom[size];
        }
    };

    /**
     * 主播的用户索引号
     * 兼容主播和观众列表
     */
    @SerializedName(value = "useridx", alternate = "idx")
    private long userIdx;

    /**
     * 性别
     */
    @SerializedName(value = "gender", alternate = "sex")
    private int gender;

    /**
     * 主播的用户名
     * 兼容主播和观众列表
     */
    @SerializedName(value = "myname", alternate = "nickname")
    private String anchorName;

    /**
     * 主播的个性签名
     */
    @SerializedName("signatures")
    private String sign;

    /**
     * 主播的小头像
     * 兼容各种头像字段
     */
    @SerializedName(value = "smallpic", alternate = "photo")
    private String smallPic;

    /**
     * 主播的大头像
     */
    @SerializedName("bigpic")
    private String bigPic;

    /**
     * 全部直播人数
     */
    @SerializedName("allnum")
    private int totalNum;


    /**
     * 房间Id
     */
    @SerializedName("roomid")
    private long roomId;

    /**
     * 服务器Id
     */
    @SerializedName("serverid")
    private int serverId;

    /**
     * 主播直播地址
     */
    private String flv;

    /**
     * 房间类型
     */
    @SerializedName("roomtype")
    private int roomType;


    /**
     * 主播等级
     */
    private int level;


    /**
     * 星级
     */
    @SerializedName("starlevel")
    private int starLevel;


    /**
     * 轮播图集合
     */
    private List<RoomDetail> bannerList;

    @SerializedName("pkid")
    private int pkId;

    @SerializedName("pkstate")
    private int pkState;

    @SerializedName("bgcolor1")
    private int bgColor1;
    @SerializedName("bgcolor2")
    private int bgColor2;

    private String countryIcon;
    private String gameIcon;
    /**
     * Read only by isVoiveLive, where a value of 1 gives true.
     */
    private int servertype;

    @SerializedName("iconid")
    private int iconId;

    @SerializedName("iconname")
    private String iconName;

    @SerializedName("lscash")
    private long pkCash;

    /**
     * 是否正在PK
     */
    private boolean isPking;

    /**
     * pk等级
     */
    private int pklevel;

    private String lowerLeftIcon;

    public LiveRoom() {
    }

    /**
     * Reads 13 values in exactly the order writeToParcel writes them. Fields not carried, such as
     * roomType, pkId, bannerList, isNew and isPking, stay at their defaults in the rebuilt room.
     */
    protected LiveRoom(Parcel in) {
        userIdx = in.readLong();
        gender = in.readInt();
        anchorName = in.readString();
        sign = in.readString();
        smallPic = in.readString();
        bigPic = in.readString();
        totalNum = in.readInt();
        roomId = in.readLong();
        serverId = in.readInt();
        flv = in.readString();
        level = in.readInt();
        starLevel = in.readInt();
        isOnline = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same bannerList instance.
        // Because the class implements Cloneable, the catch branch is not reached in practice.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so anchorName and sign go out as
        // currently stored, and they are cleaned only if their getters ran earlier.
        dest.writeLong(userIdx);
        dest.writeInt(gender);
        dest.writeString(anchorName);
        dest.writeString(sign);
        dest.writeString(smallPic);
        dest.writeString(bigPic);
        dest.writeInt(totalNum);
        dest.writeLong(roomId);
        dest.writeInt(serverId);
        dest.writeString(flv);
        dest.writeInt(level);
        dest.writeInt(starLevel);
        dest.writeInt(isOnline);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LiveRoom)) {
            return false;
        }

        LiveRoom other = (LiveRoom) obj;
        // Only legal rooms can match: if either side has a zero roomId, serverId or userIdx, the
        // result is false, even when an object is compared with itself.
        return other.isLegal()
                && isLegal()
                && other.getUserIdx() == getUserIdx()
                && other.getRoomId() == getRoomId()
                && other.getServerId() == getServerId();

    }

    @Override
    public int hashCode() {
        // Folds each long id into an int by xoring its high and low halves, then combines the ids
        // with the usual 31 multiplier. For userIdx 5, roomId 7 and serverId 2, the result is 5,
        // then 31*5+7=162, then 31*162+2=5024.
        int result = (int) (userIdx ^ (userIdx >>> 32));
        result = 31 * result + (int) (roomId ^ (roomId >>> 32));
        result = 31 * result + serverId;
        return result;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAnchorName() {
        // Cleans the stored name through removeSpecialSymbol and then stripWhitespace, and writes
        // the result back into the field, so later reads and writeToParcel see the cleaned value.
        this.anchorName = TextFormatUtils.stripWhitespace(TextFormatUtils.removeSpecialSymbol(anchorName));
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getSign() {
        // Like getAnchorName, this stores the cleaned signature back, but it skips whitespace
        // stripping.
        this.sign = TextFormatUtils.removeSpecialSymbol(sign);
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSmallPic() {
        // Null and empty both come back as an empty string, so callers never get null here.
        return TextUtils.isEmpty(smallPic) ? "" : smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getBigPic() {
        // Falls back to the small picture when bigPic is null or empty, and that fallback is never
        // null itself, so a room with neither image returns an empty string.
        return TextUtils.isEmpty(bigPic) ? getSmallPic() : bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getFlv() {
        return flv == null ? "" : flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public int getRoomType() {
        // 房间号在80000000到90000000之间时按多人房间处理
        if (roomId >= 80000000 && roomId < 90000000) {
            return 3;
        }
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Goes through getRoomType, so rooms in the forced id range count as multi rooms even when the
     * JSON roomtype differs.
     */
    public boolean isMultiRoom() {
        return getRoomType() == 3;
    }

    public int getLevel() {
        return this.level;
    }

    public int getStarLevel() {
        return this.starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public boolean isLegal() {
        return roomId != 0
                && serverId != 0
                && userIdx != 0;
    }

    public void setOffline() {
        // Marks the room offline. isOffline is true only for 0, so the default -1 never reads as
        // offline.
        this.isOnline = 0;
    }

    public boolean isOffline() {
        return this.isOnline == 0;
    }

    public int getPkState() {
        return pkState;
    }

    public boolean isNew() {
        return isNew == 1;
    }

    public List<RoomDetail> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<RoomDetail> bannerList) {
        this.bannerList = bannerList;
    }

    public boolean isBanner() {
        // True for a non-null, non-empty list, so a null list, as when the JSON omits it, counts
        // as no banner.
        return bannerList != null && bannerList.size() > 0;
    }

    public int getPkId() {
        return pkId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getBgColor1() {
        return bgColor1;
    }

    public int getBgColor2() {
        return bgColor2;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public boolean isVoiveLive() {
        return servertype == 1;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconName() {
        return iconName;
    }

    public long getPkCash() {
        return pkCash;
    }

    public boolean isPking() {
        return isPking;
    }

    public void setPking(boolean pking) {
        isPking = pking;
    }

    public int getPkLevel() {
        return pklevel;
    }

    public String getLowerLeftIcon() {
        return lowerLeftIcon;
    }
}
