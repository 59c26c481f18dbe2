/*
 * Every shadowed method passes its own name to accept, which appends it to one static list shared
 * by all BaseSocket instances; the arguments are not kept, so a test can check which requests were
 * made and in what order, but not with what values. The list's own monitor guards it in accept,
 * requests and reset alike, so appends from other threads are not lost while a test reads it, and
 * requests hands back a copy that later appends leave unchanged. Robolectric calls the @Resetter
 * method after each test, so the next test starts with an empty list.
 */
package jx.soc;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native socket library RoomSock, which cannot be had here: a Robolectric shadow
 * of jx.soc.BaseSocket that skips its System.loadLibrary and implements its native methods.
 * Every request is accepted (0, or an empty token while none has been issued) and kept, by name,
 * in {@link #requests()}. The server's answers, which the library hands to BaseSocket's on...
 * methods, are left for later. Tests and the start runner register it in robolectric.properties.
 */
@Implements(className = "jx.soc.BaseSocket")
public class ShadowBaseSocket {

    private static final List<String> requests = new ArrayList<>();

    @Implementation
    protected static void __staticInitializer__() {
        // RoomSock is not loaded.
    }

    /** The names of the requests made since the last reset, oldest first. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (requests) {
            requests.clear();
        }
    }

    private static int accept(String request) {
        synchronized (requests) {
            requests.add(request);
        }
        return 0;
    }

    @Implementation
    protected int addIP(int ip) {
        return accept("addIP");
    }

    @Implementation
    protected int attentionUser(long userIdx, boolean isAttention) {
        return accept("attentionUser");
    }

    @Implementation
    protected int blockChat(long userIdx, int time) {
        return accept("blockChat");
    }

    @Implementation
    protected void breakEgg(int type, int count) {
        accept("breakEgg");
    }

    @Implementation
    protected int buyLiveAlbum(long userIdx, int num) {
        return accept("buyLiveAlbum");
    }

    @Implementation
    protected void cancelUpPhone(long userIdx, long otherIdx) {
        accept("cancelUpPhone");
    }

    @Implementation
    protected void catchMgg() {
        accept("catchMgg");
    }

    @Implementation
    protected int changeAudioStatus(boolean isOpen) {
        return accept("changeAudioStatus");
    }

    @Implementation
    protected int changeCDNLine(long roomIndex, int line) {
        return accept("changeCDNLine");
    }

    @Implementation
    protected int changeLiveStreamUrl(int micIdx, byte[] url) {
        return accept("changeLiveStreamUrl");
    }

    @Implementation
    protected int changeMajorMic(long idx) {
        return accept("changeMajorMic");
    }

    @Implementation
    protected int changeNotifyLiveStatus(boolean isOpen) {
        return accept("changeNotifyLiveStatus");
    }

    @Implementation
    protected int changeOnFrontState(boolean isForeground) {
        return accept("changeOnFrontState");
    }

    @Implementation
    protected int changeUserGender(int gender) {
        return accept("changeUserGender");
    }

    @Implementation
    protected int chat(long toIdx, int contentType, byte[] content, long objIdx, int payType) {
        return accept("chat");
    }

    @Implementation
    protected int dismissManager(long roomIndex, long managerID) {
        return accept("dismissManager");
    }

    @Implementation
    protected int downPhone() {
        return accept("downPhone");
    }

    @Implementation
    protected int drawCashBox() {
        return accept("drawCashBox");
    }

    @Implementation
    protected void editRoomCover(long roomIdx, String cover) {
        accept("editRoomCover");
    }

    @Implementation
    protected void editRoomName(long roomIdx, String name) {
        accept("editRoomName");
    }

    @Implementation
    protected int endCurrentWatchTask() {
        return accept("endCurrentWatchTask");
    }

    @Implementation
    protected int endUnPackRedPackage(int idx) {
        return accept("endUnPackRedPackage");
    }

    @Implementation
    protected void enterFarm(long userIdx) {
        accept("enterFarm");
    }

    @Implementation
    protected int enterRoom(long idx, int type, int pwdLen) {
        return accept("enterRoom");
    }

    @Implementation
    protected int enterVoiceTab(int tab) {
        return accept("enterVoiceTab");
    }

    @Implementation
    protected int exchangeScore(long score) {
        return accept("exchangeScore");
    }

    @Implementation
    protected int exitLogin() {
        return accept("exitLogin");
    }

    @Implementation
    protected int exitRoom() {
        return accept("exitRoom");
    }

    @Implementation
    protected int followHotGift(long userIdx, int giftId, int count, int type) {
        return accept("followHotGift");
    }

    @Implementation
    protected int getAllowLiveLevel() {
        return accept("getAllowLiveLevel");
    }

    @Implementation
    protected void getBreakEggFreeCount() {
        accept("getBreakEggFreeCount");
    }

    @Implementation
    protected void getFamilyAnchors(long userIdx) {
        accept("getFamilyAnchors");
    }

    @Implementation
    protected void getFamilyByCode(String familyCode) {
        accept("getFamilyByCode");
    }

    @Implementation
    protected void getFamilyDayInfo(long userIdx, String date, int type) {
        accept("getFamilyDayInfo");
    }

    @Implementation
    protected void getFamilyInfo(long userIdx, String page, String size, int version) {
        accept("getFamilyInfo");
    }

    @Implementation
    protected void getFamilyInviteCode(long userIdx) {
        accept("getFamilyInviteCode");
    }

    @Implementation
    protected int getFireworkReward(int id, byte[] token) {
        return accept("getFireworkReward");
    }

    @Implementation
    protected int getFireworkRewardList(int id) {
        return accept("getFireworkRewardList");
    }

    @Implementation
    protected void getMyLevelInfo() {
        accept("getMyLevelInfo");
    }

    @Implementation
    protected void getMyUserInfo(long pageIdx, String page, String size) {
        accept("getMyUserInfo");
    }

    @Implementation
    protected int getRedPackageResult(int idx) {
        return accept("getRedPackageResult");
    }

    @Implementation
    protected int getSignTaskInfo(int type) {
        return accept("getSignTaskInfo");
    }

    @Implementation
    protected int getStarLiveInfo(long userIdx) {
        return accept("getStarLiveInfo");
    }

    @Implementation
    protected int getTaskInfo() {
        return accept("getTaskInfo");
    }

    @Implementation
    protected int getTaskWard(int taskId) {
        return accept("getTaskWard");
    }

    @Implementation
    protected String getToken() {
        accept("getToken");
        return "";
    }

    @Implementation
    protected void getTree() {
        accept("getTree");
    }

    @Implementation
    protected String getWebToken() {
        accept("getWebToken");
        return "";
    }

    @Implementation
    protected int interceptHotGift(long userIdx, int giftId, int count, int type) {
        return accept("interceptHotGift");
    }

    @Implementation
    protected int inviteUpPhone(long otherIdx, int isAttention, int objIdx, int msgLen, int numberLen, byte[] msg) {
        return accept("inviteUpPhone");
    }

    @Implementation
    protected void joinFamilyWithCode(String familyCode, long idx) {
        accept("joinFamilyWithCode");
    }

    @Implementation
    protected int kickOutPhone(long operateIdx, int specIdx) {
        return accept("kickOutPhone");
    }

    @Implementation
    protected int kickOutUser(long userIdx, int kickTime) {
        return accept("kickOutUser");
    }

    @Implementation
    protected void launchPk(long roomIdx, String roomName, String originalImg, int originSdk, int originSize, long targetRoomIdx, String targetRoomName, String targetImg, int targetSdk, int targetSize) {
        accept("launchPk");
    }

    @Implementation
    protected int like(long userIdx, int count) {
        return accept("like");
    }

    @Implementation
    protected int login(String userIdx, String psd, int from, int flag) {
        return accept("login");
    }

    @Implementation
    protected int lookupRTMPInfo(long userIdx) {
        return accept("lookupRTMPInfo");
    }

    @Implementation
    protected int lookupServerIP(long userKey) {
        return accept("lookupServerIP");
    }

    @Implementation
    protected void luckyCall(int type, int num) {
        accept("luckyCall");
    }

    @Implementation
    protected void luckyStarCatch(int num) {
        accept("luckyStarCatch");
    }

    @Implementation
    protected void luckyStarEnd(int record) {
        accept("luckyStarEnd");
    }

    @Implementation
    protected void luckyStarRecord(int type) {
        accept("luckyStarRecord");
    }

    @Implementation
    protected int modifyBirthday(byte[] birthday) {
        return accept("modifyBirthday");
    }

    @Implementation
    protected int modifyNickName(byte[] nickName) {
        return accept("modifyNickName");
    }

    @Implementation
    protected int modifySignature(byte[] signature) {
        return accept("modifySignature");
    }

    @Implementation
    protected void mvDownPhone(long roomIdx, long userIdx, int micID) {
        accept("mvDownPhone");
    }

    @Implementation
    protected void mvToggleAudio(int micID, int status) {
        accept("mvToggleAudio");
    }

    @Implementation
    protected void mvToggleVideo(int micID, int code) {
        accept("mvToggleVideo");
    }

    @Implementation
    protected void openGame(int gameId) {
        accept("openGame");
    }

    @Implementation
    protected int operateViceOwner(long targetIdx, int event) {
        return accept("operateViceOwner");
    }

    @Implementation
    protected int pauseLive() {
        return accept("pauseLive");
    }

    @Implementation
    protected int pullBlack(long userIdx, boolean isBlack) {
        return accept("pullBlack");
    }

    @Implementation
    protected int pullCashBoxRollList() {
        return accept("pullCashBoxRollList");
    }

    @Implementation
    protected void readyPk(long roomIdx, long objIdx) {
        accept("readyPk");
    }

    @Implementation
    protected void receiveRedPacket(int type) {
        accept("receiveRedPacket");
    }

    @Implementation
    protected void reconnect(long serverIdx) {
        accept("reconnect");
    }

    @Implementation
    protected int removeRoomManager(long objID) {
        return accept("removeRoomManager");
    }

    @Implementation
    protected int requestAlterRTMPLine(long roomIdx, byte[] time) {
        return accept("requestAlterRTMPLine");
    }

    @Implementation
    protected void requestUpPhone(long roomIdx, long objIdx, int media, int line) {
        accept("requestUpPhone");
    }

    @Implementation
    protected void responseInvite(long roomIdx, long objIdx, int media, int line, int ret) {
        accept("responseInvite");
    }

    @Implementation
    protected void responsePk(int ret, long roomIdx, long targetRoomIdx) {
        accept("responsePk");
    }

    @Implementation
    protected int resumeLive() {
        return accept("resumeLive");
    }

    @Implementation
    protected int roomWarning(long objIdx, String type, String reason,String allTimes) {
        return accept("roomWarning");
    }

    @Implementation
    protected void sellTree() {
        accept("sellTree");
    }

    @Implementation
    protected void sendCarId(int id) {
        accept("sendCarId");
    }

    @Implementation
    protected int sendFirework(long roomIdx, long objIdx, int purse) {
        return accept("sendFirework");
    }

    @Implementation
    protected int sendFullServerMsg(byte[] content) {
        return accept("sendFullServerMsg");
    }

    @Implementation
    protected int sendGift(long toIdx, int giftId, int count, int purse, long objIdx, int rewardCount) {
        return accept("sendGift");
    }

    @Implementation
    protected void sendMessage(long roomIdx, String userName, String originalImg, String msg) {
        accept("sendMessage");
    }

    @Implementation
    protected int sendProp(long toIdx, int giftId, int times, int purse, long objIdx, int rewardCount, byte[] tip) {
        return accept("sendProp");
    }

    @Implementation
    protected int sendRTMPInfo(long roomIdx, byte[] url) {
        return accept("sendRTMPInfo");
    }

    @Implementation
    protected int sendRedPackage(int idx) {
        return accept("sendRedPackage");
    }

    @Implementation
    protected void sendRedPacket(int giftId, int count, int allCount, String name, int type) {
        accept("sendRedPacket");
    }

    @Implementation
    protected int sendWormhole(byte[] content) {
        return accept("sendWormhole");
    }

    @Implementation
    protected int setAppInfo(String deviceToken, String deviceOS, String deviceVer, String channelName, boolean isTest) {
        return accept("setAppInfo");
    }

    @Implementation
    protected int setDeviceInfo(String puseId, String phone, String location, String network, String mcc, String platform) {
        return accept("setDeviceInfo");
    }

    @Implementation
    protected void setHide(int isHide) {
        accept("setHide");
    }

    @Implementation
    protected int setNetOperator(String netOperator) {
        return accept("setNetOperator");
    }

    @Implementation
    protected int setPushToken(String type, String app, String key, String group) {
        return accept("setPushToken");
    }

    @Implementation
    protected int setRoomManager(long objID) {
        return accept("setRoomManager");
    }

    @Implementation
    protected int setRoomNotice(long idx, String notice) {
        return accept("setRoomNotice");
    }

    @Implementation
    protected void setRoomPassword(int type, boolean isOpen) {
        accept("setRoomPassword");
    }

    @Implementation
    protected void setSticker(double Va, double Vb, String prefixPath, String jsonPath) {
        accept("setSticker");
    }

    @Implementation
    protected int setSystemLang(int local) {
        return accept("setSystemLang");
    }

    @Implementation
    protected int setUserPosition(double obj, double page, String index, String size) {
        return accept("setUserPosition");
    }

    @Implementation
    protected int shareLiveSuccess(long userIdx) {
        return accept("shareLiveSuccess");
    }

    @Implementation
    protected int shotBarrage(long userIdx, byte[] text) {
        return accept("shotBarrage");
    }

    @Implementation
    protected int showEnterLiveRoom(long roomIdx, long userIdx, long objIdx, int tag) {
        return accept("showEnterLiveRoom");
    }

    @Implementation
    protected int startServer() {
        return accept("startServer");
    }

    @Implementation
    protected void takeFertilizer(long userIdx, int num) {
        accept("takeFertilizer");
    }

    @Implementation
    protected int taskComplete(int taskID) {
        return accept("taskComplete");
    }

    @Implementation
    protected int toggleGps(boolean isOpen) {
        return accept("toggleGps");
    }

    @Implementation
    protected int travelWormhole(long idx) {
        return accept("travelWormhole");
    }

    @Implementation
    protected int unpackInviteRedPkg(int idx) {
        return accept("unpackInviteRedPkg");
    }

    @Implementation
    protected int unpackRedPackage(int idx, int type) {
        return accept("unpackRedPackage");
    }

    @Implementation
    protected int updateCash4Charge() {
        return accept("updateCash4Charge");
    }

    @Implementation
    protected int updateHeadPhoto(String downLoadUrl) {
        return accept("updateHeadPhoto");
    }

    @Implementation
    protected int userSign() {
        return accept("userSign");
    }
}
