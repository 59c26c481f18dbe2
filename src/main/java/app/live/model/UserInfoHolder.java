/*
 * Keeps the signed-in user's profile and session values in one process-wide instance, reached
 * through get(). Some values are plain fields read and written directly. Others sit in
 * MutableLiveData so the UI can observe them, and their plain getters unwrap the current value,
 * with 0 or false standing in for null. Methods that call setValue must run on the main thread,
 * while those that call postValue may run on any thread but take effect only after a later
 * main-thread dispatch. Login state depends only on idx, which clear and logout reset to -1.
 */
package app.live.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ne.CrashLogger;
import app.resources.BadgeResources;
import app.util.TextFormatUtils;

public class UserInfoHolder {
    /**
     * Volatile so that the double-checked locking in get never hands out a partly built instance.
     */
    private static volatile UserInfoHolder session;

    /**
     * -1 means signed out; it is volatile so that isLogin on any thread sees the latest write from
     * setIdx, clear or logout.
     */
    private volatile long idx = -1;
    private long roomId;
    private String phoneNum;
    private String password;
    private String webToken;
    private String nickname;
    private String photo;
    private String liveUrl;
    private String cover;
    private int fansNum;
    private int followNum;
    private int loginType;
    private int vipExpirationDate = -1;
    private int level;
    private int modSexTimes;
    private int liveId;
    private int rtmpId;
    private int serverId;
    private int mvServerId;
    private long mvRoomId;
    private int shortColor;
    private int headId;
    private int pkLevel;
    private int nCheckHeadStatus;
    private int shortGoodsId;
    private String agoraId;

    private final MutableLiveData<Integer> liveFriendCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> led = new MutableLiveData<>();
    private final MutableLiveData<Long> cash = new MutableLiveData<>();
    private final MutableLiveData<Long> hot = new MutableLiveData<>();
    private final MutableLiveData<Integer> shortIdx = new MutableLiveData<>();
    private final MutableLiveData<Integer> gradeLevel = new MutableLiveData<>();
    private final MutableLiveData<String> liveBirthday = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveGps = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveSex = new MutableLiveData<>();
    private final MutableLiveData<Long> liveFamilyId = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveHide = new MutableLiveData<>();
    private String sign;
    private boolean isBindPhone;
    private boolean isFamily;
    private final MutableLiveData<RealNameAuth> realNameAuth = new MutableLiveData<>();
    private boolean pkAuth;
    private final MutableLiveData<Integer> liveRoomPsw = new MutableLiveData<>();
    private MutableLiveData<Boolean> voiceLivePermission = new MutableLiveData<>();
    private int roomPasswordPermission;

    /**
     * These use postValue, so the 0 values arrive only after a main-thread dispatch. getCash and
     * getHot return 0 until then.
     */
    private UserInfoHolder() {
        cash.postValue(0L);
        hot.postValue(0L);
    }

    /**
     * Double-checked locking: the unsynchronized null check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    public static UserInfoHolder get() {
        if (session == null) {
            synchronized (UserInfoHolder.class) {
                if (session == null) {
                    session = new UserInfoHolder();
                }
            }
        }
        return session;
    }

    /**
     * True once any RealNameAuth object has been stored, whatever its content. logout stores null,
     * which makes this false again.
     */
    public boolean canGoToHome() {
        return realNameAuth.getValue() != null;
    }

    /**
     * Resets only idx, whereas logout also clears the family id, phone binding, real-name data and
     * room password state.
     */
    public void clear() {
        idx = -1;
    }

    public String getAgoraId() {
        return agoraId;
    }

    /**
     * Drops everything from the first "?" onward, so "a.jpg?w=100" gives "a.jpg". A "?" at index 0
     * is not cut, because the check requires index > 0. photo must be non-null, since indexOf is
     * called on it.
     */
    public String getBigPic() {
        int index = photo.indexOf("?");
        if (index > 0) {
            return photo.substring(0, index);
        }
        return photo;
    }

    public String getBirthday() {
        return liveBirthday.getValue();
    }

    /**
     * Returns 0 when no value is set.
     */
    public long getCash() {
        Long value = cash.getValue();
        return value == null ? 0 : value;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Returns 0 if no id was ever set, but -1 after logout, which stores -1 explicitly.
     */
    public long getFamilyId() {
        Long value = liveFamilyId.getValue();
        return value == null ? 0 : value;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    /**
     * With login type 0 the password is passed through CrashLogger.encode; for any other type the
     * stored password is returned as is.
     */
    public String getGameToken() {
        return loginType == 0 ? CrashLogger.encode(password) : password;
    }

    public int getGradeLevel() {
        Integer value = gradeLevel.getValue();
        return value == null ? 0 : value;
    }

    /**
     * The background is chosen by BadgeResources from headId, so it follows setHeadId.
     */
    public String getHeadBg() {
        return BadgeResources.headBackground(headId);
    }

    public int getHeadId() {
        return headId;
    }

    public long getHot() {
        Long value = hot.getValue();
        return value == null ? 0 : value;
    }

    public long getIdx() {
        return idx;
    }

    public int getLed() {
        Integer value = led.getValue();
        return value == null ? 0 : value;
    }

    public int getLevel() {
        return level;
    }

    public MutableLiveData<String> getLiveBirthday() {
        return liveBirthday;
    }

    public MutableLiveData<Long> getLiveCash() {
        return cash;
    }

    public MutableLiveData<Long> getLiveFamilyId() {
        return liveFamilyId;
    }

    public MutableLiveData<Integer> getLiveFriendCount() {
        return liveFriendCount;
    }

    public MutableLiveData<Integer> getLiveGps() {
        return liveGps;
    }

    public MutableLiveData<Integer> getLiveGradeLevel() {
        return gradeLevel;
    }

    public MutableLiveData<Integer> getLiveHide() {
        return liveHide;
    }

    public MutableLiveData<Long> getLiveHot() {
        return hot;
    }

    public int getLiveId() {
        return liveId;
    }

    public LiveData<RealNameAuth> getLiveRealNameAuth() {
        return realNameAuth;
    }

    public MutableLiveData<Integer> getLiveRoomPsw() {
        return liveRoomPsw;
    }

    public MutableLiveData<Integer> getLiveSex() {
        return liveSex;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getModSexTimes() {
        return modSexTimes;
    }

    public long getMvRoomId() {
        return mvRoomId;
    }

    public int getMvServerId() {
        return mvServerId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPkLevel() {
        return pkLevel;
    }

    public RealNameAuth getRealNameAuth() {
        return realNameAuth.getValue();
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomPassword() {
        Integer value = liveRoomPsw.getValue();
        return value == null ? 0 : value;
    }

    public int getRtmpId() {
        return rtmpId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getSex() {
        Integer value = liveSex.getValue();
        return value == null ? 0 : value;
    }

    public int getShortColor() {
        return shortColor;
    }

    public int getShortGoodsId() {
        return shortGoodsId;
    }

    public MutableLiveData<Integer> getShortIdx() {
        return shortIdx;
    }

    public String getSign() {
        return sign;
    }

    public int getVipExpirationDate() {
        return vipExpirationDate;
    }

    public String getWebToken() {
        return webToken;
    }

    public int getnCheckHeadStatus() {
        return nCheckHeadStatus;
    }

    /**
     * False until setVoiceLivePermission has posted a value and it has been dispatched.
     */
    public boolean hasVoiceLivePermission() {
        Boolean permission = voiceLivePermission.getValue();
        return permission != null && permission;
    }

    /**
     * A null room password unwraps to 0, so both a never-set password and one cleared by logout
     * give false.
     */
    public boolean haveRoomPassword() {
        return getRoomPassword() > 0;
    }

    public boolean haveRoomPasswordPermission() {
        return roomPasswordPermission == 1;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public boolean isFamily() {
        return isFamily;
    }

    /**
     * Any id other than -1 counts as logged in, including 0.
     */
    public boolean isLogin() {
        return idx != -1;
    }

    /**
     * Only a value of 1 counts as on; null or any other value returns false.
     */
    public boolean isOpenGps() {
        Integer gps = liveGps.getValue();
        return gps != null && gps == 1;
    }

    public boolean isPkAuth() {
        return pkAuth;
    }

    public boolean isRealNameAuth() {
        RealNameAuth auth = realNameAuth.getValue();
        return auth != null && auth.isRealNameAuth();
    }

    /**
     * Matches exactly one level value; isVip matches six others, and the two never overlap.
     */
    public boolean isSuperManager() {
        return level == 130;
    }

    public boolean isVip() {
        return level == 15 || level == 30 || level == 31 || level == 34 || level == 35 || level == 39;
    }

    /**
     * Uses setValue, so it must be called on the main thread. Fields it does not touch, such as
     * nickname and password, keep their values.
     */
    public void logout() {
        idx = -1;
        liveFamilyId.setValue(-1L);
        isBindPhone = false;
        realNameAuth.setValue(null);
        liveRoomPsw.setValue(null);
        roomPasswordPermission = 0;
        phoneNum = null;
    }

    /**
     * The post* methods may be called from any thread, while the matching set* methods use
     * setValue and so need the main thread.
     */
    public void postBirthday(String birthday) {
        liveBirthday.postValue(birthday);
    }

    public void postGps(int gps) {
        liveGps.postValue(gps);
    }

    public void postHide(int hide) {
        liveHide.postValue(hide);
    }

    public void postLed(int led) {
        this.led.postValue(led);
    }

    public void postRealNameAuth(RealNameAuth auth) {
        realNameAuth.postValue(auth);
    }

    public void setAgoraId(String agoraId) {
        this.agoraId = agoraId;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public void setBirthday(String birthday) {
        liveBirthday.setValue(birthday);
    }

    /**
     * Despite its name this posts the value, so getCash still returns the old value right after
     * the call. setHot, setFriend, setShortIdx and setVoiceLivePermission behave the same way.
     */
    public void setCash(long cash) {
        this.cash.postValue(cash);
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFamily(boolean family) {
        isFamily = family;
    }

    public void setFamilyId(long familyId) {
        liveFamilyId.setValue(familyId);
    }

    /**
     * Writes the same field as setFansNum; setFollow and setFollowNum share followNum in the same
     * way.
     */
    public void setFans(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollow(int followNum) {
        this.followNum = followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFriend(int friend) {
        liveFriendCount.postValue(friend);
    }

    public void setGps(int gps) {
        liveGps.setValue(gps);
    }

    public void setGradeLevel(int level) {
        gradeLevel.setValue(level);
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public void setHide(int hide) {
        liveHide.setValue(hide);
    }

    public void setHot(long hot) {
        this.hot.postValue(hot);
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setLed(int led) {
        this.led.setValue(led);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setModSexTimes(int modSexTimes) {
        this.modSexTimes = modSexTimes;
    }

    public void setMvRoomId(long mvRoomId) {
        this.mvRoomId = mvRoomId;
    }

    public void setMvServerId(int mvServerId) {
        this.mvServerId = mvServerId;
    }

    /**
     * Unlike setNickname, this removes special symbols and then newlines before storing the
     * nickname.
     */
    public void setNick(String nick) {
        String filterSpecial = TextFormatUtils.removeSpecialSymbol(nick);
        nickname = TextFormatUtils.stripNewlines(filterSpecial);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Only a number longer than 8 characters sets isBindPhone; an 8-character number leaves it
     * unchanged, and nothing here sets it back to false. phoneNum must be non-null, since length
     * is called on it.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        if (phoneNum.length() > 8) {
            isBindPhone = true;
        }
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPkAuth(boolean pkAuth) {
        this.pkAuth = pkAuth;
    }

    public void setPkLevel(int pkLevel) {
        this.pkLevel = pkLevel;
    }

    public void setRealNameAuth(RealNameAuth auth) {
        realNameAuth.setValue(auth);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomPassword(int roomPassword) {
        liveRoomPsw.setValue(roomPassword);
    }

    public void setRoomPasswordPermission(int roomPasswordPermission) {
        this.roomPasswordPermission = roomPasswordPermission;
    }

    public void setRtmpId(int rtmpId) {
        this.rtmpId = rtmpId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setSex(int sex) {
        liveSex.setValue(sex);
    }

    public void setShortColor(int color) {
        shortColor = color;
    }

    public void setShortGoodsId(int goodsId) {
        shortGoodsId = goodsId;
    }

    public void setShortIdx(int shortIdx) {
        this.shortIdx.postValue(shortIdx);
    }

    /**
     * Stores the text after TextFormatUtils.removeSpecialSymbol has filtered it.
     */
    public void setSign(String sign) {
        this.sign = TextFormatUtils.removeSpecialSymbol(sign);
    }

    public void setVipExpirationDate(int vipDate) {
        vipExpirationDate = vipDate;
    }

    /**
     * Posts true only for 1, so 0 or 2 both post false.
     */
    public void setVoiceLivePermission(int permission) {
        voiceLivePermission.postValue(permission == 1);
    }

    public void setWebToken(String webToken) {
        this.webToken = webToken;
    }

    public void setnCheckHeadStatus(int nCheckHeadStatus) {
        this.nCheckHeadStatus = nCheckHeadStatus;
    }

}
