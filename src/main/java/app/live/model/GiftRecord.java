/*
 * Holds one gift event, read either from a fixed binary record or from a JSON text with fromUser,
 * toUser and gift objects, or else filled through setters or by Gson under the annotated key
 * names. A later event for the same sender, receiver and gift can be folded into an earlier one
 * with mergeGift, which adds its count to both count and endNum and hands its lucky wins to
 * addWins. The lucky-win list then works as a queue: peekLuckyWin and pollLuckyWin read its head,
 * while addWins only grows the last entry or seeds the first. The name getters clean their text on
 * each read rather than when it is stored.
 */
package app.live.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;
import app.util.ByteUtils;
import app.util.CommonUtils;
import app.util.TextFormatUtils;

/**
 * Gift event model built from a fixed binary record or from JSON. Two instances are equal when
 * sender, receiver and gift id match; every other field is ignored.
 */
public class GiftRecord implements Serializable {
    private float rate;
    private String robbingStarDesc;
    /**
     * Gson fills this from the key iconCartoon, and getWebpIcon returns it.
     */
    @SerializedName("iconCartoon")
    private String webpIcon;
    private String unit;
    private String name;
    private String content;
    private int price;
    private int giftId;
    private String icon;
    private int count;
    private int giftType;
    private String giftNum;
    private long starIdx;
    private String headUrl;
    private String fromName;
    private int fromLevel;
    private int fromSex;
    private int fromGrandLevel;
    private long fromUserIdx;
    private String toHeadUrl;
    private String toName;
    private int toLevel;
    private int toSex;
    private int toGrandLevel;
    private long toUserIdx;
    private int userType;
    /**
     * Gson fills this from the key hoticon, but the JSON-text constructor takes it from the gift's
     * pic key.
     */
    private @SerializedName("hoticon") String hotIcon;
    private GiftSendInfo2 giftRain;
    private String giftCartoon;
    private int tabid;
    private long lastShowTime;
    private int lastWinNum;
    private boolean autoSelect;
    /**
     * mergeGift adds to this and to count alike, so the two drift apart only through setEndNum or
     * setCount.
     */
    private int endNum;//初始等于count
    private String localHeadPath;
    private String toLocalHeadPath;
    /**
     * Gson fills this from the key sound.
     */
    @SerializedName("sound")
    private String audio;
    /**
     * Null until addWins or getLuckyWinList creates it or setLuckyWinList replaces it;
     * peekLuckyWin and pollLuckyWin treat null as empty.
     */
    private List<LuckyWinInfo> luckyWinList;
    /**
     * Reached through getActiveSvga and setActiveSvga, whose names spell it differently from the
     * field.
     */
    private String activesvg;
    private String aliasName;
    private String aliasIcon;

    //把所有中奖次数累加到最后一条记录, 没有记录时放入第一条
    public boolean addWins(List<LuckyWinInfo> list) {
        // Null or empty input returns false before the list is even created, so a gift with no
        // wins stays that way.
        if (list == null || list.size() == 0) {
            return false;
        }
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }
        // Sums all incoming counts, e.g. entries of 2 and 3 give 5.
        int winCount = 0;
        for (LuckyWinInfo win : list) {
            winCount += win.getWinCount();
        }

        // With entries present, the whole sum goes onto the last one, e.g. a last entry at 4
        // becomes 9, and the incoming objects are not kept.
        if (luckyWinList.size() > 0) {
            LuckyWinInfo winInfo = luckyWinList.get(luckyWinList.size() - 1);
            winInfo.setWinCount(winInfo.getWinCount() + winCount);
        } else {
            // With no entries yet, the first incoming object itself is stored, its count
            // overwritten by the total, so the other list and this one now hold the same object.
            LuckyWinInfo win = list.get(0);
            win.setWinCount(winCount);
            luckyWinList.add(win);
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses, and a null argument gives false.
        if (!(obj instanceof GiftRecord)) {
            return false;
        }
        GiftRecord item = (GiftRecord) obj;
        return fromUserIdx == item.getFromUserIdx()
                && toUserIdx == item.getToUserIdx()
                && giftId == item.getGiftId();
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XORing its high and low halves, then combined with
        // the factor 31, over the same three fields equals compares, so equal gifts hash alike.
        int result = (int) (fromUserIdx ^ (fromUserIdx >>> 32));
        result = 31 * result + (int) (toUserIdx ^ (toUserIdx >>> 32));
        result = 31 * result + giftId;
        return result;
    }

    /**
     * Returns the activesvg field despite the different spelling of the method name.
     */
    public String getActiveSvga(){
        return  this.activesvg;
    }

    public String getAliasIcon() {
        return aliasIcon;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getAudio() {
        return audio;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getEndNum() {
        return endNum;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public String getFromName() {
        // The stored name is passed through stripWhitespace on every call, and getToName does the
        // same, so the raw field is never returned.
        return TextFormatUtils.stripWhitespace(fromName);
    }

    public long getFromUserIdx() {
        return fromUserIdx;
    }

    public String getGiftCartoon() {
        return giftCartoon;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public GiftSendInfo2 getGiftRain() {
        return giftRain;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getHeadUrl() {
        // Never null; gives an empty string when the photo is unset.
        return headUrl == null ? "" : headUrl;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getIcon() {
        return icon;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getLastWinNum() {
        return lastWinNum;
    }

    public String getLocalHeadPath() {
        return localHeadPath;
    }

    public List<LuckyWinInfo> getLuckyWinList() {
        // Created on first access, so callers always get a list. It is the live list, and changes
        // to it alter this gift.
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }
        return luckyWinList;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public float getRate() {
        return rate;
    }

    public String getRobbingStarDesc() {
        return robbingStarDesc;
    }

    public long getStarIdx() {
        return starIdx;
    }

    public int getTabid() {
        return tabid;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    public String getToLocalHeadPath() {
        return toLocalHeadPath;
    }

    public String getToName() {
        return TextFormatUtils.stripWhitespace(toName);
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    public String getUnit() {
        return unit;
    }

    public int getUserType() {
        return userType;
    }

    public String getWebpIcon() {
        return webpIcon;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public boolean isHaveAlias() {
        // Both alias texts must pass isNotEmptyText; a name without an icon, or the reverse, gives
        // false.
        return CommonUtils.isNotEmptyText(aliasName) && CommonUtils.isNotEmptyText(aliasIcon);
    }

    /**
     * Count and endNum both grow by the other gift's count, so 5 and 5 merged with 3 become 8 and
     * 8. The other gift's first lucky-win object may be moved into this list, not copied.
     */
    public void mergeGift(GiftRecord gift) {
        this.count += gift.getCount();
        this.endNum += gift.getCount();
        // getLuckyWinList never returns null, so addWins returns false here only when the other
        // gift has no wins, and then this list is left untouched.
        addWins(gift.getLuckyWinList());
    }

    /**
     * Returns the head record without removing it, or null when there is none.
     */
    public LuckyWinInfo peekLuckyWin() {
        if (luckyWinList == null || luckyWinList.size() == 0) {
            return null;
        }
        return luckyWinList.get(0);
    }

    /**
     * Removes and returns the head record, or null when there is none.
     */
    public LuckyWinInfo pollLuckyWin() {
        if (luckyWinList == null || luckyWinList.size() == 0) {
            return null;
        }
        // remove(0) shifts every later entry down, so the next poll returns what was second.
        return luckyWinList.remove(0);
    }

    public void setActiveSvga(String activesvga){
        this.activesvg=activesvga;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public void setGiftCartoon(String giftCartoon) {
        this.giftCartoon = giftCartoon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftRain(GiftSendInfo2 giftRain) {
        this.giftRain = giftRain;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastWinNum(int lastWinNum) {
        this.lastWinNum = lastWinNum;
    }

    public void setLocalHeadPath(String localHeadPath) {
        this.localHeadPath = localHeadPath;
    }

    /**
     * Null is accepted, since addWins and getLuckyWinList create a new list and the peek and poll
     * methods check for null.
     */
    public void setLuckyWinList(List<LuckyWinInfo> luckyWinList) {
        this.luckyWinList = luckyWinList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRobbingStarDesc(String robbingStarDesc) {
        this.robbingStarDesc = robbingStarDesc;
    }

    public void setToLocalHeadPath(String toLocalHeadPath) {
        this.toLocalHeadPath = toLocalHeadPath;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * All fields keep their defaults: null, 0 or false.
     */
    public GiftRecord() {
    }

    /**
     * Fixed layout: sender at 0, receiver at 8, gift id at 16, count at 20, type at 24, so 28
     * bytes are read. endNum starts equal to count.
     */
    public GiftRecord(byte[] buffer) {
        // Only these five values come from the record; names, photos, levels and icons stay unset
        // in this layout.
        fromUserIdx = ByteUtils.readLong(buffer, 0);
        toUserIdx = ByteUtils.readLong(buffer, 8);
        giftId = ByteUtils.readInt(buffer, 16);
        count = ByteUtils.readInt(buffer, 20);
        giftType = ByteUtils.readInt(buffer, 24);
        endNum = count;
    }

    /**
     * If the JSON fails to parse, or any of fromUser, toUser or gift is missing, the exception is
     * caught before any field is set, leaving every field at its default. Missing inner keys give
     * 0 or an empty string.
     */
    public GiftRecord(String content) {
        try {
            JSONObject json = new JSONObject(content);
            JSONObject fromUser = json.getJSONObject("fromUser");
            JSONObject toUser = json.getJSONObject("toUser");
            JSONObject gift = json.getJSONObject("gift");

            fromUserIdx = fromUser.optLong("idx");
            fromName = fromUser.optString("name");
            fromLevel = fromUser.optInt("level");
            fromSex = fromUser.optInt("sex");
            // Grade falls back to 1, while level falls back to 0.
            fromGrandLevel = fromUser.optInt("grade", 1);
            headUrl = fromUser.optString("photo");

            toUserIdx = toUser.optLong("idx");
            toName = toUser.optString("name");
            toLevel = toUser.optInt("level");
            toSex = toUser.optInt("sex");
            toHeadUrl = toUser.optString("photo");
            toGrandLevel = toUser.optInt("grade", 1);

            count = gift.optInt("num");
            giftId = gift.optInt("id");
            // Type, staridx and usertype are read from the top-level object, not from gift.
            giftType = json.optInt("type");
            starIdx = json.optLong("staridx");
            userType = json.optInt("usertype");
            // As with the binary record, endNum starts from the gift's num.
            endNum = count;
            // The shop icon here comes from the gift's pic key, not from the top-level object.
            hotIcon = gift.optString("pic");
            name = gift.optString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
