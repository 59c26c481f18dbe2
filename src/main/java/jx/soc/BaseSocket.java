/*
 * Connects the app to the native RoomSock library. The native declarations send requests. The
 * public on* callbacks and the private dispatch switch turn binary or JSON replies into model
 * objects and post them to subscribers. Most results go to EventBus, either as the bare model
 * object or wrapped in a MessageEvent with an int code; one sign event goes to LiveEventBus
 * instead. onDefaultMessage is the entry point for command-numbered packets: it routes them
 * through dispatch and catches any Throwable, so a malformed payload is reported instead of
 * escaping. Some handlers also write state through UserInfoHolder, DataRepository, CallManager or
 * RoomHelper, or show toasts.
 */
package jx.soc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import call.CallManager;

import app.database.DataRepository;

import app.live.model.LoginUser;
import app.live.model.ActivityInfo;
import app.live.model.GiftChatInfo;
import app.live.model.CallReply;
import app.live.model.CashRankUser;
import app.live.model.RedPacket;
import app.live.model.ChatMessage;
import app.live.model.ChatMessage2;
import app.live.model.FireworkMessage;
import app.live.model.Firework;
import app.live.model.FireworkTransfer;
import app.live.model.DurationInfo;
import app.live.model.FamilyInfo2;
import app.live.model.FarmActionResult;
import app.live.model.FarmInfo;
import app.live.model.FarmItem;
import app.live.model.FarmRank;
import app.live.model.FarmRecord;
import app.live.model.FertilizerInfo;
import app.live.model.UserGradeInfo;
import app.live.model.GiftRecord;
import app.live.model.GiftMessage;
import app.live.model.GiftSendInfo2;
import app.live.model.HarvestInfo;
import app.live.model.HotRank;
import app.live.model.MountInfo;
import app.live.model.LiveStats;
import app.live.model.RecordResponse;
import app.live.model.GiftSendInfo;
import app.live.model.LuckyWinInfo;
import app.live.model.MemberInfo;
import app.live.model.MemberJoin;
import app.live.model.MemberRemove;
import app.live.model.MemberUpdate;
import app.live.model.MessageListReader;
import app.live.model.DetailMessage;
import app.live.model.UpPhoneInfo;
import app.live.model.MvAudioState;
import app.live.model.MicDownRequest;
import app.live.model.MvInviteInfo;
import app.live.model.MvPhoneInfo;
import app.live.model.RoomInfo;
import app.live.model.UpPhoneRequestList;
import app.live.model.UserCard;
import app.live.model.CancelMicRequest;
import app.live.model.RtmpInfo;
import app.live.model.StreamUrlChange;
import app.live.model.MediaStatus;
import app.live.model.MvVideoState;
import app.live.model.BufferPacket;
import app.live.model.PkIncome;
import app.live.model.PkEnd;
import app.live.model.LaunchPk;
import app.live.model.CountDownInfo;
import app.live.model.PkMvpInfo;
import app.live.model.PkNotice;
import app.live.model.PkRank;
import app.live.model.PkMatchInfo;
import app.live.model.PkStartInfo;
import app.live.model.PkRequest;
import app.live.model.PushTarget;
import app.live.model.RealNameAuth;
import app.live.model.RedPackageCountdown;
import app.live.model.RedPacketTransfer;
import app.live.model.RefreshEvent;
import app.live.model.PropCount;
import app.live.model.RedPacketReceive;
import app.live.model.WinCountState;
import app.live.model.UserSummary2;
import app.live.model.RoomBonus;
import app.live.model.UserProfile3;
import app.live.model.RoomBroadcastInfo;
import app.live.model.RoomName;
import app.live.model.RoomShareInfo;
import app.live.model.UserTargetRequest;
import app.live.model.AnchorNotice;
import app.event.RoomUpdateEvent;
import app.live.model.ServerAddress;
import app.live.model.Sticker;
import app.live.model.StatusPacket;
import app.live.model.StreamInfo;
import app.live.model.StringResult;
import app.live.model.SuperRef;
import app.live.model.MessageRecord;
import app.live.model.AnchorIndex;
import app.live.model.TransferRecord;
import app.live.model.TreeInfo;
import app.live.model.UserGrade;
import app.live.model.UserInfo;
import app.live.model.UserRankInfo;
import app.live.model.UserReward;
import app.live.model.UserInfoHolder;
import app.live.model.TaskList;
import app.live.model.UserTip;
import app.live.model.RankInfo;
import app.event.CashInfo;
import app.event.CheckHeadInfo;
import app.event.ErrorInfo;
import app.event.KickOutInfo;
import app.event.ValuePair;
import app.event.LiveInfo;
import app.event.MessageEvent;
import app.event.MvEvent;
import app.event.NickResult;
import app.event.NoticeEvent;
import app.event.RedItem;
import app.event.RedPacketCashEvent;
import app.event.SignResult;
import app.event.StateEvent;
import jx.lv.gt.R;

import header.FileHeader;

import xe.SignEvent;
import sign.SignResultEvent;
import app.event.ContentInfo;
import app.live.model.FamilyCodeEvent;
import app.live.model.FamilyIncome;
import app.live.model.FamilyRoomResult;
import app.live.model.IncomeReport;
import app.live.model.RoomResult;
import app.live.model.UserLevelInfo;

import app.base.LiveApplication;

import org.json.JSONException;
import org.json.JSONObject;

import room.RoomHelper;

import app.util.ByteUtils;
import app.util.CommonUtils;
import app.util.ChatMessageUtils;
import app.util.DateUtils;
import app.util.GsonUtils;
import app.util.TextFormatUtils;
import app.util.ToastUtils;

/**
 * Bridge to the RoomSock native library. Native methods issue requests. The on* methods turn byte
 * payloads into model objects and post them on EventBus, usually wrapped in a MessageEvent
 * whose int code subscribers switch on. Several codes (20013, 20031, 20035, 20039, 40010, 50204,
 * 50601) are shared by more than one source, so subscribers must check the payload type or fields.
 */
public class BaseSocket {
    /**
     * Lazily created singleton. It is assigned once inside the locked block of getInstance and
     * never reset.
     */
    private static BaseSocket instance;
    /**
     * Shared Gson used by handleMessage, handleMessageList and the farm JSON parsers. It is
     * created only in getInstance, so those handlers need getInstance to have run at least once,
     * or gson is still null when they parse.
     */
    private static Gson gson;

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private BaseSocket() {
    }

    /**
     * Double-checked creation. The outer null test skips the lock on the common path. The inner
     * test stops two threads that both saw null from each building an instance. gson is created in
     * the same block, so the first successful call sets both fields.
     */
    public static BaseSocket getInstance() {
        if (instance == null) {
            synchronized (BaseSocket.class) {
                if (instance == null) {
                    instance = new BaseSocket();
                    gson = new Gson();
                }
            }
        }
        return instance;
    }

    /**
     * Every native method here is bound to the RoomSock library that the static initializer loads
     * when the class is first initialized. If that load fails, class initialization fails and none
     * of them can be reached.
     */
    public native int addIP(int ip);

    public native int attentionUser(long userIdx, boolean isAttention);

    public native int blockChat(long userIdx, int time);

    public native void breakEgg(int type, int count);

    public native int buyLiveAlbum(long userIdx, int num);

    public native void cancelUpPhone(long userIdx, long otherIdx);

    public native void catchMgg();

    public native int changeAudioStatus(boolean isOpen);

    public native int changeCDNLine(long roomIndex, int line);

    public native int changeLiveStreamUrl(int micIdx, byte[] url);

    public native int changeMajorMic(long idx);

    public native int changeNotifyLiveStatus(boolean isOpen);

    public native int changeOnFrontState(boolean isForeground);

    public native int changeUserGender(int gender);

    public native int chat(long toIdx, int contentType, byte[] content, long objIdx, int payType);

    public native int dismissManager(long roomIndex, long managerID);

    public native int downPhone();

    public native int drawCashBox();

    public native void editRoomCover(long roomIdx, String cover);

    public native void editRoomName(long roomIdx, String name);

    public native int endCurrentWatchTask();

    public native int endUnPackRedPackage(int idx);

    public native void enterFarm(long userIdx);

    public native int enterRoom(long idx, int type, int pwdLen);

    public native int enterVoiceTab(int tab);

    public native int exchangeScore(long score);

    public native int exitLogin();

    public native int exitRoom();

    public native int followHotGift(long userIdx, int giftId, int count, int type);

    public native int getAllowLiveLevel();

    public native void getBreakEggFreeCount();

    public native void getFamilyAnchors(long userIdx);

    public native void getFamilyByCode(String familyCode);

    public native void getFamilyDayInfo(long userIdx, String date, int type);

    public native void getFamilyInfo(long userIdx, String page, String size, int version);

    public native void getFamilyInviteCode(long userIdx);

    public native int getFireworkReward(int id, byte[] token);

    public native int getFireworkRewardList(int id);

    public native void getMyLevelInfo();

    public native void getMyUserInfo(long pageIdx, String page, String size);

    public native int getRedPackageResult(int idx);

    public native int getSignTaskInfo(int type);

    public native int getStarLiveInfo(long userIdx);

    public native int getTaskInfo();

    public native int getTaskWard(int taskId);

    public native String getToken();

    public native void getTree();

    public native String getWebToken();

    public native int interceptHotGift(long userIdx, int giftId, int count, int type);

    public native int inviteUpPhone(long otherIdx, int isAttention, int objIdx, int msgLen,
                                    int numberLen, byte[] msg);

    public native void joinFamilyWithCode(String familyCode, long idx);

    public native int kickOutPhone(long operateIdx, int specIdx);

    public native int kickOutUser(long userIdx, int kickTime);

    public native void launchPk(long roomIdx, String roomName, String originalImg, int originSdk,
                                int originSize, long targetRoomIdx, String targetRoomName, String targetImg,
                                int targetSdk, int targetSize);

    public native int like(long userIdx, int count);

    public native int login(String userIdx, String psd, int from, int flag);

    public native int lookupRTMPInfo(long userIdx);

    public native int lookupServerIP(long userKey);

    public native void luckyCall(int type, int num);

    public native void luckyStarCatch(int num);

    public native void luckyStarEnd(int record);

    public native void luckyStarRecord(int type);

    public native int modifyBirthday(byte[] birthday);

    public native int modifyNickName(byte[] nickName);

    public native int modifySignature(byte[] signature);

    public native void mvDownPhone(long roomIdx, long userIdx, int micID);

    public native void mvToggleAudio(int micID, int status);

    public native void mvToggleVideo(int micID, int code);

    public native void openGame(int gameId);

    public native int operateViceOwner(long targetIdx, int event);

    public native int pauseLive();

    public native int pullBlack(long userIdx, boolean isBlack);

    public native int pullCashBoxRollList();

    public native void readyPk(long roomIdx, long objIdx);

    public native void receiveRedPacket(int type);

    public native void reconnect(long serverIdx);

    public native int removeRoomManager(long objID);

    public native int requestAlterRTMPLine(long roomIdx, byte[] time);

    public native void requestUpPhone(long roomIdx, long objIdx, int media, int line);

    public native void responseInvite(long roomIdx, long objIdx, int media, int line, int ret);

    public native void responsePk(int ret, long roomIdx, long targetRoomIdx);

    public native int resumeLive();

    public native int roomWarning(long objIdx, String type, String reason,String allTimes);

    public native void sellTree();

    public native void sendCarId(int id);

    public native int sendFirework(long roomIdx, long objIdx, int purse);

    public native int sendFullServerMsg(byte[] content);

    public native int sendGift(long toIdx, int giftId, int count, int purse, long objIdx,
                               int rewardCount);

    public native void sendMessage(long roomIdx, String userName, String originalImg, String msg);

    public native int sendProp(long toIdx, int giftId, int times, int purse, long objIdx,
                               int rewardCount, byte[] tip);

    public native int sendRTMPInfo(long roomIdx, byte[] url);

    public native int sendRedPackage(int idx);

    public native void sendRedPacket(int giftId, int count, int allCount, String name, int type);

    public native int sendWormhole(byte[] content);

    public native int setAppInfo(String deviceToken, String deviceOS, String deviceVer,
                                 String channelName, boolean isTest);

    public native int setDeviceInfo(String puseId, String phone, String location, String network,
                                    String mcc, String platform);

    public native void setHide(int isHide);

    public native int setNetOperator(String netOperator);

    public native int setPushToken(String type, String app, String key, String group);

    public native int setRoomManager(long objID);

    public native int setRoomNotice(long idx, String notice);

    public native void setRoomPassword(int type, boolean isOpen);

    public native void setSticker(double Va, double Vb, String prefixPath, String jsonPath);

    public native int setSystemLang(int local);

    public native int setUserPosition(double obj, double page, String index, String size);

    public native int shareLiveSuccess(long userIdx);

    public native int shotBarrage(long userIdx, byte[] text);

    public native int showEnterLiveRoom(long roomIdx, long userIdx, long objIdx, int tag);

    public native int startServer();

    public native void takeFertilizer(long userIdx, int num);

    public native int taskComplete(int taskID);

    public native int toggleGps(boolean isOpen);

    public native int travelWormhole(long idx);

    public native int unpackInviteRedPkg(int idx);

    public native int unpackRedPackage(int idx, int type);

    public native int updateCash4Charge();

    public native int updateHeadPhoto(String downLoadUrl);

    public native int userSign();

    static {
        // Runs once, at class initialization, before any native method can be invoked. Android
        // maps the name RoomSock to the shared object file libRoomSock.so.
        System.loadLibrary("RoomSock");
    }

    /**
     * 余额变化
     */
    public void onCashChanged(long balance, int from) {
        // Posted bare, not wrapped in a MessageEvent, with the from argument kept as its type.
        // onInitCash posts the same CashInfo class without setting a type, so subscribers get both
        // through one handler.
        CashInfo obj = new CashInfo();
        obj.setCash(balance);
        obj.setType(from);
        EventBus.getDefault().post(obj);
    }

    /**
     * 登录到聊天服务器失败
     */
    public void onLoginFailed(byte[] bufferData, int oriLen) {
        // The whole buffer is decoded to text; oriLen is not consulted. The ErrorInfo is posted
        // bare.
        ErrorInfo error = new ErrorInfo();
        error.setContent(TextFormatUtils.bytesToString(bufferData));
        EventBus.getDefault().post(error);
    }

    /**
     * 登录到聊天服务器成功
     */
    public void onLoginSuccess(byte[] bufferData, int oriLen) {
        // FileHeader parses the login reply from the raw bytes in its constructor. The result is
        // posted bare for subscribers of that class.
        FileHeader obj = new FileHeader(bufferData);
        EventBus.getDefault().post(obj);
    }


    /**
     * The body matches onNotifyStarHotRank line for line. A cancelled rank and a normal rank
     * update therefore reach subscribers in the same shape and under the same code.
     */
    public void onNotifyCancelStarHotRank(byte[] buffer, int len) {
        HotRank obj = new HotRank();
        obj.fillBuffer(buffer);
        MessageEvent event = new MessageEvent(40010, obj);
        EventBus.getDefault().post(event);
    }

    public void onNotifyDownMicSuccess(byte[] bufferData, int oriLen) {
        // LiveStats parses the buffer in its constructor. It is wrapped under 20015.
        LiveStats lObj = new LiveStats(bufferData);
        MessageEvent event = new MessageEvent(20015, lObj);
        EventBus.getDefault().post(event);
    }

    public void onNotifyEnterRoomEffect(long objIdx, byte[] content, int len) {

    }

    public void onNotifyErrorMsg(int errorCode, byte[] content, int len) {
        // Pairs the numeric error code with its decoded message text and wraps the pair under
        // 20012.
        ValuePair liveEvent = new ValuePair(errorCode, TextFormatUtils.bytesToString(content));
        MessageEvent event = new MessageEvent(20012, liveEvent);
        EventBus.getDefault().post(event);
    }

    public void onNotifyStarHotRank(byte[] buffer, int len) {
        HotRank obj = new HotRank();
        obj.fillBuffer(buffer);
        MessageEvent event = new MessageEvent(40010, obj);
        EventBus.getDefault().post(event);
    }

    public void onNotifyStarLiveInfo(int hasLiveTime, int residueTime) {
        // hasLiveTime becomes the valid duration and residueTime becomes the total duration. The
        // object is posted bare.
        DurationInfo durationInfo = new DurationInfo();
        durationInfo.setValidDuration(hasLiveTime);
        durationInfo.setTotalDuration(residueTime);
        EventBus.getDefault().post(durationInfo);
    }

    public void onNotifySystemMsg(int errorCode, byte[] content, int len) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setContent(TextFormatUtils.bytesToString(content));
        // Only codes 102 and 12 give the chat line type 278; every other code gives 274. For
        // example, errorCode 5 yields type 274. The line then joins the other 20013 chat sources.
        if (errorCode == 102||errorCode==12) {
            chatMessage.setType(278);
        } else {
            chatMessage.setType(274);
        }
        MessageEvent event = new MessageEvent(20013, chatMessage);
        EventBus.getDefault().post(event);
    }

    /**
     * 有新用户进入直播间
     */
    public void onNotifyUserEnterLiveRoomEx(byte[] bufferData, int oriLen) {
        // RoomShareInfo is filled through fillBuffer and wrapped under 20038.
        RoomShareInfo obj = new RoomShareInfo();
        obj.fillBuffer(bufferData);
        MessageEvent event = new MessageEvent(20038, obj);
        EventBus.getDefault().post(event);
    }

    public void onNotifyUserEnterRoom(byte[] userInfo, int length) {
        // UserInfo parses the entering user's record from the bytes in its constructor, posted as
        // 20005.
        UserInfo user = new UserInfo(userInfo);
        MessageEvent event = new MessageEvent(20005, user);
        EventBus.getDefault().post(event);
    }

    public void onNotifyUserLeaveRoom(long userIdx) {
        // Carries only the leaving user's idx, under 20006.
        MessageEvent event = new MessageEvent(20006, userIdx);
        EventBus.getDefault().post(event);
    }

    public void onNotifyUserRecvGift(byte[] descript, int len) {
        // A null or empty decoded description posts nothing. Otherwise GiftRecord parses the text,
        // and the record is wrapped under 20009.
        String data = TextFormatUtils.bytesToString(descript);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        GiftRecord obj = new GiftRecord(data);
        MessageEvent event = new MessageEvent(20009, obj);
        EventBus.getDefault().post(event);
    }

    public void onNotifyUnpackRedPackage(int cash) {
        // Carries only the cash amount, posted bare as a RedPacketCashEvent.
        RedPacketCashEvent obj = new RedPacketCashEvent();
        obj.setCash(cash);
        // 拆开
        EventBus.getDefault().post(obj);
    }

    public void onNotifyUpMicSuccess(byte[] bufferData, int oriLen) {
        // StreamInfo parses the up-mic reply from the bytes, wrapped under 20010.
        StreamInfo obj = new StreamInfo(bufferData);
        MessageEvent event = new MessageEvent(20010, obj);
        EventBus.getDefault().post(event);
    }

    public void onNotifyUpdateHeadPhoto(int errorCode, int errorDes, byte[] content, int len) {
        // Only errorDes goes into the CheckHeadInfo. errorCode and content do not reach
        // subscribers.
        CheckHeadInfo obj = new CheckHeadInfo(errorDes);
        EventBus.getDefault().post(obj);
    }

    public void onNotifyUpdateUserExp(byte[] content, int len) {
        // UserGrade parses the experience update and is wrapped under 20047.
        UserGrade gradeObj = new UserGrade(content);
        MessageEvent event = new MessageEvent(20047, gradeObj);
        EventBus.getDefault().post(event);
    }

    public void onNotifyUpgradeTip(byte[] content, int type) {

    }

    public void onReceiveCerificatResult(byte[] bufferData, int oriLen) {
        // Reuses the RealNameAuth already held by UserInfoHolder and creates a new one only when
        // none is held. The update below therefore changes the held object in place before posting
        // it back.
        RealNameAuth bindInfo = UserInfoHolder.get().getRealNameAuth();
        if (null == bindInfo) {
            bindInfo = new RealNameAuth();
        }
        // A leading int of 1 marks the user as authenticated with status 100 and shows the x2
        // message. Any other value, for example 0, marks the user as not authenticated with status
        // 2 and shows x1.
        if (ByteUtils.readInt(bufferData, 0) == 1) {
            bindInfo.setRealNameAuth(true);
            bindInfo.setStatus(100);
            ToastUtils.showShortResource(R.string.x2);
        } else {
            bindInfo.setRealNameAuth(false);
            bindInfo.setStatus(2);
            ToastUtils.showShortResource(R.string.x1);
        }

        // Publishes the result through UserInfoHolder rather than EventBus. dispatch command 1019
        // reaches this method, while 1012 posts a freshly parsed RealNameAuth straight to
        // EventBus.
        UserInfoHolder.get().postRealNameAuth(bindInfo);
    }

    public void onRecvOnlineNum(int num) {
        // The online count is wrapped under 20023.
        MessageEvent event = new MessageEvent(20023, num);
        EventBus.getDefault().post(event);
    }

    public void onSetRTMPServer(byte[] bufferData, int oriLen) {
        // The same LiveInfo is posted twice: first bare, then wrapped under 20080. A subscriber
        // listening for both forms receives it twice.
        LiveInfo obj = new LiveInfo();
        obj.setLiveUrl(TextFormatUtils.bytesToString(bufferData));
        EventBus.getDefault().post(obj);

        MessageEvent event = new MessageEvent(20080, obj);
        EventBus.getDefault().post(event);
    }

    /**
     * Routes a command-numbered packet to its parser. Unknown numbers fall to default and are
     * ignored. Most cases parse content as given and ignore len. len is used only where a count or
     * slice comes from it: 2133, the farm commands 5100 to 5107, 20083, 20084, 310001 and 310003.
     * Exceptions thrown here are caught in onDefaultMessage.
     */
    private void dispatch(int cmd, byte[] content, int len) {
        switch (cmd) {
            case 1007: {
                // StatusPacket is filled from the buffer and posted bare.
                StatusPacket statusPacket = new StatusPacket();
                statusPacket.fillBuffer(content);
                EventBus.getDefault().post(statusPacket);
                break;
            }
            case 1008: {
                // NoticeEvent parses the bytes in its constructor and is posted bare.
                NoticeEvent noticeEvent = new NoticeEvent(content);
                EventBus.getDefault().post(noticeEvent);
                break;
            }
            case 1012:
                // Posted straight to EventBus, unlike 1019, which goes through
                // onReceiveCerificatResult and UserInfoHolder.
                EventBus.getDefault().post(new RealNameAuth(content));
                break;
            case 1019:
                onReceiveCerificatResult(content, len);
                break;
            case 1023: {
                UserTip userTip = new UserTip(content);
                EventBus.getDefault().post(userTip);
                break;
            }
            case 1025:
                // Decodes the whole array with new String and the platform default charset, UTF-8
                // on Android, rather than through TextFormatUtils. Any trailing bytes in the array
                // become part of the toast.
                ToastUtils.showShort(new String(content));
                break;
            case 1028: {
                // JSON text is parsed into ActivityInfo with GsonUtils and wrapped under 40031.
                ActivityInfo activityInfo = GsonUtils.fromJson(TextFormatUtils.bytesToString(content), ActivityInfo.class);
                EventBus.getDefault().post(new MessageEvent(40031, activityInfo));
                break;
            }
            case 1030:
                // StateEvent parses the bytes itself and is posted bare.
                EventBus.getDefault().post(new StateEvent(content));
                break;
            case 1035: {
                // Acts only when the reply's from id is the current user. Status 1 or -2 starts
                // CallManager.handleCall with the to id and shows the wo message. Status -1 shows
                // vk and stops. Any other status, for example 0, does nothing. The inner break
                // leaves the whole switch.
                CallReply reply = new CallReply(content);
                if (reply.getFromId() == UserInfoHolder.get().getIdx()) {
                    int status = reply.getStatus();
                    if (status != 1 && status != -2) {
                        if (status == -1) {
                            ToastUtils.showShortResource(R.string.vk);
                        }
                        break;
                    }
                    CallManager.handleCall(reply.getToId());
                    ToastUtils.showShortResource(R.string.wo);
                }
                break;
            }
            case 1036:
                // The birthday text is decoded with ByteUtils.bytesToString, not TextFormatUtils,
                // and handed to UserInfoHolder.
                UserInfoHolder.get().postBirthday(ByteUtils.bytesToString(content));
                break;
            case 1037:
                // The GPS state is the short at byte 0 and is stored in UserInfoHolder, not
                // posted.
                UserInfoHolder.get().postGps(ByteUtils.readShort(content, 0));
                break;
            case 1041: {
                // The JSON is decoded with ByteUtils and parsed by GsonUtils into SignEvent.
                SignEvent signEvent = GsonUtils.fromJson(ByteUtils.bytesToString(content), SignEvent.class);
                // Posted on LiveEventBus, not EventBus, so listeners must subscribe there
                // by the SignEvent class.
                LiveEventBus.get(SignEvent.class).post(signEvent);
                break;
            }
            case 1042: {
                // The sign result is the int at byte 0, posted bare as SignResultEvent.
                SignResultEvent signResult = new SignResultEvent(ByteUtils.readInt(content, 0));
                EventBus.getDefault().post(signResult);
                break;
            }
            case 1044:
                // Reads the hide flag from the short at byte 8, so the first 8 bytes are skipped.
                UserInfoHolder.get().postHide(ByteUtils.readShort(content, 8));
                break;
            case 1045:
                // The short at byte 0 is stored as the voice-live permission in UserInfoHolder.
                UserInfoHolder.get().setVoiceLivePermission(ByteUtils.readShort(content, 0));
                break;
            // The code names no command number for the level answer: 1046 is chosen here, next to
            // the user's own answers (1036 to 1045).
            case 1046: {
                UserLevelInfo levelInfo = GsonUtils.fromJson(TextFormatUtils.bytesToString(content), UserLevelInfo.class);
                EventBus.getDefault().post(levelInfo);
                break;
            }
            // Nor for the room password, gender changes left, bound phone and changed gender
            // answers: 1047 to 1050 are chosen here, after 1046.
            case 1047:
                EventBus.getDefault().post(new app.live.model.LoginRoomPassword(content));
                break;
            case 1048:
                EventBus.getDefault().post(new app.event.TimesInfo(content));
                break;
            case 1049:
                EventBus.getDefault().post(new app.event.PhoneBindInfo(content));
                break;
            case 1050:
                // Fully qualified because the imported UserInfo is app.live.model.UserInfo. This
                // is the app.event class with the same simple name.
                EventBus.getDefault().post(new app.event.UserInfo(content));
                break;
            case 1099:
                // ContentInfo parses the raw bytes and is posted bare.
                EventBus.getDefault().post(new ContentInfo(content));
                break;
            case 2001: {
                // The short at byte 0 is wrapped under 20003.
                int value = ByteUtils.readShort(content, 0);
                EventBus.getDefault().post(new MessageEvent(20003, value));
                break;
            }
            case 2002:
                // Delegates to the public onInitPhoneList, which wraps FamilyInfo2 under 20016.
                // len is not used there.
                onInitPhoneList(content, len);
                break;
            case 2077: {
                // Here the user idx is the long at byte 8. When it is the current user, the LED
                // value is reset to 0 and ye is shown. Command 2127 below reads the idx at byte 0
                // instead and sets 90.
                long userIdx = ByteUtils.readLong(content, 8);
                if (UserInfoHolder.get().getIdx() == userIdx) {
                    UserInfoHolder.get().postLed(0);
                    ToastUtils.showShortResource(R.string.ye);
                }
                break;
            }
            case 2085: {
                ByteUtils.readLong(content, 0);
                ByteUtils.readLong(content, 8);
                ByteUtils.readLong(content, 16);
                ByteUtils.readInt(content, 24);
                // The four values read just above are not posted. Subscribers receive only code
                // 40007 with a null payload.
                EventBus.getDefault().post(new MessageEvent(40007, null));
                break;
            }
            case 2086: {
                // The firework commands 2086 to 2089 map out of order to codes 40002, 40000, 40003
                // and 40001, so subscribers must match on the code.
                FireworkTransfer drawResult = new FireworkTransfer(content);
                EventBus.getDefault().post(new MessageEvent(40002, drawResult));
                break;
            }
            case 2087: {
                FireworkMessage drawInfo = new FireworkMessage(content);
                EventBus.getDefault().post(new MessageEvent(40000, drawInfo));
                break;
            }
            case 2088: {
                Firework drawRecord = new Firework(content);
                EventBus.getDefault().post(new MessageEvent(40003, drawRecord));
                break;
            }
            case 2089:
                // No payload is read; only code 40001 is posted.
                EventBus.getDefault().post(new MessageEvent(40001, null));
                break;
            case 2122: {
                int value = ByteUtils.readInt(content, 0);
                // Uses the command number itself, 2122, as the event code, unlike most cases,
                // which map to a separate code.
                EventBus.getDefault().post(new MessageEvent(2122, value));
                break;
            }
            case 2124: {
                // RankInfo parses the bytes and is wrapped under 60002.
                RankInfo viewerInfo = new RankInfo(content);
                EventBus.getDefault().post(new MessageEvent(60002, viewerInfo));
                break;
            }
            case 2125: {
                MountInfo mountInfo = new MountInfo(content);
                // Event code 20084 here is unrelated to the 20084 command case further down, which
                // posts a PushTarget. Command numbers and event codes are separate number spaces.
                MessageEvent event = new MessageEvent(20084, mountInfo);
                EventBus.getDefault().post(event);
                break;
            }
            case 2126:
                // Starts CallManager.handleCall with the long at byte 0 for any user, with no
                // check against the current user as in 1035.
                CallManager.handleCall(ByteUtils.readLong(content, 0));
                break;
            case 2127: {
                long userIdx = ByteUtils.readLong(content, 0);
                // When the long at byte 0 is the current user, the LED value becomes 90 and a59 is
                // shown.
                if (UserInfoHolder.get().getIdx() == userIdx) {
                    UserInfoHolder.get().postLed(90);
                    ToastUtils.showShortResource(R.string.a59);
                }
                break;
            }
            case 2130: {
                // AnchorIndex parses the bytes and is wrapped under 40026.
                AnchorIndex taskState = new AnchorIndex(content);
                EventBus.getDefault().post(new MessageEvent(40026, taskState));
                break;
            }
            case 2131:
                // Only code 40027 is posted, with a null payload.
                EventBus.getDefault().post(new MessageEvent(40027, null));
                break;
            case 2132: {
                // The int at byte 0 is widened to long before posting, unlike 2135, which posts
                // the int itself.
                long value = ByteUtils.readInt(content, 0);
                EventBus.getDefault().post(new MessageEvent(40006, value));
                break;
            }
            case 2133: {
                // 每条记录336字节
                List list = new ArrayList<>();
                // The record count is len divided by 336, rounded down, so a trailing partial
                // record is dropped. For example, len 700 gives 2 records, and the last 28 bytes
                // are ignored.
                int count = len / 336;
                for (int i = 0; i < count; i++) {
                    byte[] buf = new byte[336];
                    ByteUtils.copyBytes(content, i * 336, buf, 0, 336);
                    list.add(new UserSummary2(buf));
                }
                // With len under 336 the list is empty and nothing is posted. Returning here has
                // the same effect as break, because nothing follows the switch.
                if (list.size() == 0) {
                    return;
                }
                MessageEvent event = new MessageEvent(40028, list);
                EventBus.getDefault().post(event);
                break;
            }
            case 2135: {
                int value = ByteUtils.readInt(content, 0);
                // The int at byte 0 is wrapped under 40029.
                EventBus.getDefault().post(new MessageEvent(40029, value));
                break;
            }
            case 2137: {
                // Same decoding as onNotifyUserRecvGift: empty text posts nothing, and the result
                // goes under 40032 instead of 20009.
                String data = TextFormatUtils.bytesToString(content);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                GiftRecord giftInfo = new GiftRecord(data);
                EventBus.getDefault().post(new MessageEvent(40032, giftInfo));
                break;
            }
            case 2138: {
                // JSON text is parsed into PropCount and wrapped under 40033.
                PropCount rewardInfo = GsonUtils.fromJson(TextFormatUtils.bytesToString(content), PropCount.class);
                EventBus.getDefault().post(new MessageEvent(40033, rewardInfo));
                break;
            }
            case 2139: {
                // Built with the no-argument constructor and fillBuffer, not the byte constructor
                // used in onNotifyUserEnterRoom. It is posted under 20018.
                UserInfo userInfo = new UserInfo();
                userInfo.fillBuffer(content);
                EventBus.getDefault().post(new MessageEvent(20018, userInfo));
                break;
            }
            case 2150: {
                // LaunchPk parses the invitation and is wrapped under 50000.
                LaunchPk pkInvite = new LaunchPk(content);
                EventBus.getDefault().post(new MessageEvent(50000, pkInvite));
                break;
            }
            case 2151: {
                // BufferPacket is assigned to a LaunchPk variable, so it is a LaunchPk subtype.
                // After posting it bare, the handler immediately calls readyPk, passing its from
                // id as roomIdx and its to id as objIdx.
                LaunchPk pkInvite = new BufferPacket(content);
                EventBus.getDefault().post(pkInvite);
                readyPk(pkInvite.getFromId(), pkInvite.getToId());
                break;
            }
            case 2152: {
                // The PK codes do not follow the command order: 2152 goes to 50001, 2154 to 50002,
                // 2155 to 50006, 2156 to 50004, 2157 to 50003, 2161 to 50009 and 2165 to 50007.
                PkRequest pkStartInfo = new PkRequest(content);
                EventBus.getDefault().post(new MessageEvent(50001, pkStartInfo));
                break;
            }
            case 2154: {
                PkStartInfo pkScore = new PkStartInfo(content);
                EventBus.getDefault().post(new MessageEvent(50002, pkScore));
                break;
            }
            case 2155: {
                PkMatchInfo pkResult = new PkMatchInfo(content);
                EventBus.getDefault().post(new MessageEvent(50006, pkResult));
                break;
            }
            case 2156: {
                PkEnd pkEnd = new PkEnd(content);
                EventBus.getDefault().post(new MessageEvent(50004, pkEnd));
                break;
            }
            case 2157: {
                PkIncome pkCancel = new PkIncome(content);
                EventBus.getDefault().post(new MessageEvent(50003, pkCancel));
                break;
            }
            case 2158: {
                // Layout: fromCount is the int at byte 0, toCount at 4, and the JSON length at 8,
                // with the JSON starting at 12. For example, a length of 40 reads bytes 12 to 51.
                // The two counts overwrite whatever the JSON set on PkRank.
                int fromCount = ByteUtils.readInt(content, 0);
                int toCount = ByteUtils.readInt(content, 4);
                PkRank pkRank = GsonUtils.fromJson(ByteUtils.readString(content, 12, ByteUtils.readInt(content, 8)), PkRank.class);
                pkRank.setFromCount(fromCount);
                pkRank.setToCount(toCount);
                EventBus.getDefault().post(new MessageEvent(50005, pkRank));
                break;
            }
            case 2161: {
                // PkMvpInfo parses the bytes and is wrapped under 50009.
                PkMvpInfo pkMvpInfo = new PkMvpInfo(content);
                EventBus.getDefault().post(new MessageEvent(50009, pkMvpInfo));
                break;
            }
            case 2165: {
                // CountDownInfo parses the bytes and is wrapped under 50007.
                CountDownInfo pkMatchInfo = new CountDownInfo(content);
                EventBus.getDefault().post(new MessageEvent(50007, pkMatchInfo));
                break;
            }
            case 2166: {
                // PkNotice is posted bare, unlike the other PK replies.
                PkNotice pkNotice = new PkNotice(content);
                EventBus.getDefault().post(pkNotice);
                break;
            }
            case 2167:
                // Shown only while a room is open, meaning getRoomInfo is non-null, and the user
                // has no room password. Otherwise the broadcast is dropped. The chat line is built
                // from UserProfile3 and joins the 20013 stream.
                if (LiveApplication.getInstance().getRoomInfo() != null && !UserInfoHolder.get().haveRoomPassword()) {
                    UserProfile3 roomBroadcast = new UserProfile3(content);
                    ChatMessage chatMessage = new ChatMessage(roomBroadcast);
                    EventBus.getDefault().post(new MessageEvent(20013, chatMessage));
                }
                break;
            case 2170:
                EventBus.getDefault().post(new MessageEvent(50100, new AnchorNotice(content)));
                break;
            case 2179: {
                // Chat type 277 is set through the constructor. The text is read as a fixed
                // 128-byte field starting at byte 8.
                ChatMessage chatMessage = new ChatMessage(277);
                chatMessage.setContent(ByteUtils.readString(content, 8, 128));
                EventBus.getDefault().post(new MessageEvent(20013, chatMessage));
                break;
            }
            case 2183: {
                // UserGradeInfo parses the bytes and is wrapped under 20035.
                UserGradeInfo followInfo = new UserGradeInfo(content);
                EventBus.getDefault().post(new MessageEvent(20035, followInfo));
                break;
            }
            case 2185: {
                // Sticker parses the seat state from the bytes and is wrapped under 50204.
                Sticker seatState = new Sticker(content);
                EventBus.getDefault().post(new MessageEvent(50204, seatState));
                break;
            }
            case 2186:
                // Carries no payload. A Sticker built from -1 is posted on the same 50204 code
                // that 2185 uses for real seat data.
                EventBus.getDefault().post(new MessageEvent(50204, new Sticker(-1)));
                break;
            case 2187: {
                // The red-packet replies map in order: 2187 to 50300, 2188 to 50301 and 2189 to
                // 50302, the last being the short at byte 0.
                RedPackageCountdown redPacket = new RedPackageCountdown(content);
                EventBus.getDefault().post(new MessageEvent(50300, redPacket));
                break;
            }
            case 2188: {
                RedPacketTransfer redPacketReceive = new RedPacketTransfer(content);
                EventBus.getDefault().post(new MessageEvent(50301, redPacketReceive));
                break;
            }
            case 2189: {
                int value = ByteUtils.readShort(content, 0);
                EventBus.getDefault().post(new MessageEvent(50302, value));
                break;
            }
            case 2195: {
                RoomName roomMessage = new RoomName(content);
                // Only messages for the room currently entered are delivered. Each is posted
                // twice: as the raw RoomName and wrapped under 60001.
                if (roomMessage.getRoomId() == LiveApplication.getInstance().getCurrentRoomId()) {
                    EventBus.getDefault().post(roomMessage);
                    EventBus.getDefault().post(new MessageEvent(60001, roomMessage));
                }
                break;
            }
            case 2208: {
                // The single winner is wrapped in a one-element list, so the 50601 payload is a
                // list, as it is for 2211's parseList. A type 291 chat line is then formatted from
                // the xo resource with the winner's nickname and cash, and posted under 20013.
                RedPacket cashWinner = new RedPacket(content);
                List list = new ArrayList<>();
                list.add(cashWinner);
                EventBus.getDefault().post(new MessageEvent(50601, list));
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setContent(LiveApplication.getInstance().getString(R.string.xo, cashWinner.getNickname(), cashWinner.getCash()));
                chatMessage.setType(291);
                EventBus.getDefault().post(new MessageEvent(20013, chatMessage));
                break;
            }
            case 2209: {
                // RedPacketReceive parses the bytes and is wrapped under 50602.
                RedPacketReceive rewardState = new RedPacketReceive(content);
                EventBus.getDefault().post(new MessageEvent(50602, rewardState));
                break;
            }
            case 2210:
                // The static WinCountState helpers build the 2210 and 2212 payloads, posted under
                // 50603 and 50604.
                EventBus.getDefault().post(new MessageEvent(50603, WinCountState.updateState(content)));
                break;
            case 2211:
                // Posts the parsed winner list under the same 50601 code that 2208 uses for a
                // single winner.
                EventBus.getDefault().post(new MessageEvent(50601, RedPacket.parseList(content)));
                break;
            case 2212:
                EventBus.getDefault().post(new MessageEvent(50604, WinCountState.updateCount(content)));
                break;
            case 2213: {
                // 2213 and 2214 each read a short at byte 0 and post it under 60003 and 60004.
                int value = ByteUtils.readShort(content, 0);
                EventBus.getDefault().post(new MessageEvent(60003, value));
                break;
            }
            case 2214: {
                int value = ByteUtils.readShort(content, 0);
                EventBus.getDefault().post(new MessageEvent(60004, value));
                break;
            }
            // The code names no command numbers for the push address answers: 2215 and 2216 are
            // chosen here, next to the room's answers (2208 to 2214).
            case 2215: {
                RtmpInfo rtmpInfo = new RtmpInfo(content);
                EventBus.getDefault().post(rtmpInfo);
                break;
            }
            case 2216: {
                StreamUrlChange streamUrlChange = new StreamUrlChange(content);
                EventBus.getDefault().post(streamUrlChange);
                break;
            }
            case 2520: {
                // The family member commands 2520 to 2523 post their parsed objects bare. Only
                // 2520 is JSON; the others are parsed from bytes by their constructors.
                MemberInfo memberInfo = GsonUtils.fromJson(TextFormatUtils.bytesToString(content), MemberInfo.class);
                EventBus.getDefault().post(memberInfo);
                break;
            }
            case 2521: {
                MemberJoin memberJoin = new MemberJoin(content);
                EventBus.getDefault().post(memberJoin);
                break;
            }
            case 2522: {
                MemberUpdate memberUpdate = new MemberUpdate(content);
                EventBus.getDefault().post(memberUpdate);
                break;
            }
            case 2523: {
                MemberRemove memberRemove = new MemberRemove(content);
                EventBus.getDefault().post(memberRemove);
                break;
            }
            // The code names no command numbers for these family answers: 2524 to 2529 are chosen
            // here, next to the family members' answers (2520 to 2523).
            case 2524: {
                FamilyRoomResult familyRoom = GsonUtils.fromJson(TextFormatUtils.bytesToString(content), FamilyRoomResult.class);
                EventBus.getDefault().post(familyRoom);
                break;
            }
            case 2525: {
                RoomResult roomResult = GsonUtils.fromJson(TextFormatUtils.bytesToString(content), RoomResult.class);
                EventBus.getDefault().post(roomResult);
                break;
            }
            case 2526: {
                // The family's anchors, a JSON array of members, posted as the plain list.
                List<MemberInfo> anchors = GsonUtils.fromJsonList(TextFormatUtils.bytesToString(content), MemberInfo[].class);
                EventBus.getDefault().post(anchors);
                break;
            }
            case 2527:
                // The invite code is posted as the decoded text inside a FamilyCodeEvent.
                EventBus.getDefault().post(new FamilyCodeEvent(TextFormatUtils.bytesToString(content)));
                break;
            case 2528: {
                // The family income JSON is parsed into FamilyIncome and posted bare.
                FamilyIncome familyIncome = GsonUtils.fromJson(TextFormatUtils.bytesToString(content), FamilyIncome.class);
                EventBus.getDefault().post(familyIncome);
                break;
            }
            case 2529: {
                // The income report JSON is parsed into IncomeReport and posted bare.
                IncomeReport incomeReport = GsonUtils.fromJson(TextFormatUtils.bytesToString(content), IncomeReport.class);
                EventBus.getDefault().post(incomeReport);
                break;
            }
            case 2532: {
                UserReward userReward = new UserReward(content);
                // Rewards for other users are dropped; only the current user's reward is posted.
                if (userReward.getUserId() == UserInfoHolder.get().getIdx()) {
                    EventBus.getDefault().post(userReward);
                }
                break;
            }
            case 2533: {
                // Posted for every user, with no idx check.
                RoomBonus roomBonus = new RoomBonus(content);
                EventBus.getDefault().post(roomBonus);
                break;
            }
            case 2535: {
                // GiftChatInfo parses the bytes and is wrapped under 50202.
                GiftChatInfo bonusInfo = new GiftChatInfo(content);
                EventBus.getDefault().post(new MessageEvent(50202, bonusInfo));
                break;
            }
            case 2539: {
                TaskList userTask = new TaskList(content);
                // Task lists for other users are dropped.
                if (userTask.getUserId() == UserInfoHolder.get().getIdx()) {
                    EventBus.getDefault().post(new MessageEvent(50400, userTask));
                }
                break;
            }
            case 2540: {
                // Layout: the user idx is the long at byte 0 and the value is the int at byte 8.
                // Only the current user's value is posted, under 50401.
                long userIdx = ByteUtils.readLong(content, 0);
                int value = ByteUtils.readInt(content, 8);
                if (userIdx == UserInfoHolder.get().getIdx()) {
                    EventBus.getDefault().post(new MessageEvent(50401, value));
                }
                break;
            }
            case 2543:
                // RoomUpdateEvent parses the bytes and is posted bare.
                EventBus.getDefault().post(new RoomUpdateEvent(content));
                break;
            case 2544: {
                // The long is read at byte 4, so the first 4 bytes are skipped before the value
                // posted under 50402.
                long value = ByteUtils.readLong(content, 4);
                EventBus.getDefault().post(new MessageEvent(50402, value));
                break;
            }
            case 2545: {
                // The short at byte 0 is wrapped under 50403.
                int value = ByteUtils.readShort(content, 0);
                EventBus.getDefault().post(new MessageEvent(50403, value));
                break;
            }
            case 2548: {
                // RecordResponse parses the bytes and is wrapped under 50405.
                RecordResponse lotteryInfo = new RecordResponse(content);
                EventBus.getDefault().post(new MessageEvent(50405, lotteryInfo));
                break;
            }
            case 2549: {
                // GiftSendInfo parses the bytes and is wrapped under 50406.
                GiftSendInfo lotteryResult = new GiftSendInfo(content);
                EventBus.getDefault().post(new MessageEvent(50406, lotteryResult));
                break;
            }
            // The code names no command numbers for the golden egg's and the farm's answers: 2550
            // to 2554 are chosen here, next to the lottery's answers (2548 and 2549).
            case 2550:
                EventBus.getDefault().post(new app.live.model.EggResult(content));
                break;
            case 2551:
                EventBus.getDefault().post(new app.live.model.FreeQuota(content));
                break;
            case 2552:
                EventBus.getDefault().post(new app.live.model.PidInfo(content));
                break;
            case 2553:
                EventBus.getDefault().post(new app.live.model.CashResult(content));
                break;
            case 2554:
                EventBus.getDefault().post(new app.live.model.UserRetResult(content));
                break;
            case 5100:
                // Each farm command 5100 to 5107 goes to a private parser that reads len bytes as
                // JSON.
                onFarmInfo(content, len);
                break;
            case 5101:
                onFarmActionResult(content, len);
                break;
            case 5102:
                onTreeInfo(content, len);
                break;
            case 5103:
                onFarmItems(content, len);
                break;
            case 5104:
                onFarmRecords(content, len);
                break;
            case 5105:
                onFertilizerInfo(content, len);
                break;
            case 5106:
                onHarvestInfo(content, len);
                break;
            case 5107:
                onFarmRank(content, len);
                break;
            case 5110:
                // Posts a payload-free RefreshEvent, then hands the long at byte 0 to
                // RoomHelper.onRoomEvent.
                EventBus.getDefault().post(new RefreshEvent());
                RoomHelper.onRoomEvent(ByteUtils.readLong(content, 0));
                break;
            case 9999:
                // Shows a toast only when the packet's leading status int is 0.
                showServerTip(content);
                break;
            case 10039: {
                // MvEvent parses the bytes and is posted bare.
                MvEvent mvEvent = new MvEvent(content);
                EventBus.getDefault().post(mvEvent);
                break;
            }
            case 12002: {
                // The multi-video replies 12002 to 12009 are posted bare, each parsed from the
                // bytes by its own class.
                MvInviteInfo mvInviteInfo = new MvInviteInfo(content);
                EventBus.getDefault().post(mvInviteInfo);
                break;
            }
            case 12003: {
                UpPhoneInfo mvAnswer = new UpPhoneInfo(content);
                EventBus.getDefault().post(mvAnswer);
                break;
            }
            case 12004: {
                MvPhoneInfo mvPhoneInfo = new MvPhoneInfo(content);
                EventBus.getDefault().post(mvPhoneInfo);
                break;
            }
            case 12005: {
                UpPhoneRequestList mvSeatList = new UpPhoneRequestList(content);
                EventBus.getDefault().post(mvSeatList);
                break;
            }
            case 12007: {
                MvAudioState mvAudioState = new MvAudioState(content);
                EventBus.getDefault().post(mvAudioState);
                break;
            }
            case 12008: {
                MvVideoState mvVideoState = new MvVideoState(content);
                EventBus.getDefault().post(mvVideoState);
                break;
            }
            case 12009: {
                MicDownRequest mvDownInfo = new MicDownRequest(content);
                EventBus.getDefault().post(mvDownInfo);
                break;
            }
            case 12010:
                // 12010 and 12011 share the MediaStatus parser and differ only in the 0 or 1
                // flag.
                EventBus.getDefault().post(new MediaStatus(content, 0));
                break;
            case 12011:
                EventBus.getDefault().post(new MediaStatus(content, 1));
                break;
            case 12012: {
                // Posted twice, first wrapped under 60000 and then bare. This is the reverse of
                // the order in onSetRTMPServer.
                RoomInfo mvRoomInfo = new RoomInfo(content);
                EventBus.getDefault().post(new MessageEvent(60000, mvRoomInfo));
                EventBus.getDefault().post(mvRoomInfo);
                break;
            }
            // The code names no command numbers for a seat request and its cancel: 12013 and 12014
            // are chosen here, next to the multi-video room's answers (12002 to 12012).
            case 12013: {
                UserCard mvRequestUpPhone = new UserCard(content);
                EventBus.getDefault().post(mvRequestUpPhone);
                break;
            }
            case 12014: {
                CancelMicRequest mvCancelUpPhone = new CancelMicRequest(content);
                EventBus.getDefault().post(mvCancelUpPhone);
                break;
            }
            case 20081: {
                // 前4字节为数量，之后每条28字节
                List list = new ArrayList<>();
                // For example, a count of 3 reads records at bytes 4, 32 and 60. Unlike 2133, the
                // list is posted even when the count is 0.
                int count = ByteUtils.readInt(content, 0);
                for (int i = 0; i < count; i++) {
                    byte[] buf = new byte[28];
                    ByteUtils.copyBytes(content, i * 28 + 4, buf, 0, 28);
                    list.add(new ServerAddress(buf));
                }
                // Several handlers post bare lists (this one, 2526, and the farm record and item
                // lists). A subscriber to a list type receives all of them and must check the
                // element type.
                EventBus.getDefault().post(list);
                break;
            }
            // The code names no command numbers for the push-line answers (the streamer's idx at 0,
            // then the text): 20082 to 20084 are chosen here, next to the push servers (20081).
            case 20082:
                onNotifyLookupRTMPInfo(ByteUtils.readLong(content, 0));
                break;
            case 20083:
                // The text is the slice from byte 8 up to len. For example, len 40 passes 32 text
                // bytes, with the long at byte 0 as ptr.
                onNotifyRecvRTMPInfo(ByteUtils.readLong(content, 0), java.util.Arrays.copyOfRange(content, 8, len), len - 8);
                break;
            case 20084:
                // Same slicing as 20083. The third argument, len - 8, is what
                // onNotifyRecvAlterRTMPLine receives as time.
                onNotifyRecvAlterRTMPLine(ByteUtils.readLong(content, 0), java.util.Arrays.copyOfRange(content, 8, len), len - 8);
                break;
            case 20414: {
                // RoomBroadcastInfo parses the bytes and is posted bare.
                RoomBroadcastInfo roomBroadcastInfo = new RoomBroadcastInfo(content);
                EventBus.getDefault().post(roomBroadcastInfo);
                break;
            }
            case 20502: {
                // UserTargetRequest parses the bytes and is wrapped under 20037.
                UserTargetRequest roomShareResult = new UserTargetRequest(content);
                EventBus.getDefault().post(new MessageEvent(20037, roomShareResult));
                break;
            }
            case 310001:
                // 310001 carries a batch of message JSON strings; 310003 carries a single message.
                handleMessageList(content, len);
                break;
            case 310003:
                handleMessage(content, len);
                break;
            default:
                break;
        }
    }

    /**
     * 首4字节为0时，其余内容为提示文本
     */
    private void showServerTip(byte[] content) {
        // Any nonzero leading int shows nothing. For a 20-byte payload, the text is the 16 bytes
        // after the status.
        if (ByteUtils.readInt(content, 0) == 0) {
            int length = content.length - 4;
            byte[] buf = new byte[length];
            // A failed copy or an empty decoded text ends the method without a toast.
            if (!ByteUtils.copyBytes(content, 4, buf, 0, length)) {
                return;
            }
            String text = TextFormatUtils.bytesToString(buf);
            if (TextUtils.isEmpty(text)) {
                return;
            }
            ToastUtils.showShort(text);
        }
    }

    private void handleMessage(byte[] content, int len) {
        // The first len bytes are read as one JSON message, and an empty string stops here.
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // When UserInfoHolder reports -1, the idx comes from the first stored account. That needs
        // at least one saved account; with none, get(0) throws, and onDefaultMessage catches the
        // exception.
        long idx = UserInfoHolder.get().getIdx();
        if (idx == -1L) {
            idx = ((LoginUser) DataRepository.getAccountDao().getAll().get(0)).getIdx();
        }
        DetailMessage record = gson.fromJson(json, DetailMessage.class);
        // The message's time string is converted into a send timestamp before the record is stored
        // or applied.
        record.setSendTimestamp(DateUtils.parseDefault(record.getTime()));
        // Type 5 records are notices. They are saved to the browse-record table, and for content
        // types 8 to 12 the content is replaced by the sender's nickname plus a fixed resource
        // text. For example, content type 9 becomes the nickname followed by wk. Other content
        // types keep their text.
        if (record.getType() == 5) {
            MessageRecord notice = new MessageRecord(record);
            DataRepository.getBrowseRecordDao().insertItems(notice);
            switch (record.getContentType()) {
                case 8:
                    record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.oy));
                    break;
                case 9:
                    record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.wk));
                    break;
                case 10:
                    record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.a32));
                    break;
                case 11:
                    record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.gc));
                    break;
                case 12:
                    record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.y0));
                    break;
                default:
                    break;
            }
        } else {
            // Any other type becomes a conversation entry, has blocked senders masked for this
            // user, and updates the stored conversation.
            ChatMessage2 conversation = new ChatMessage2(record);
            ChatMessageUtils.maskBlockedSender(conversation, idx);
            DataRepository.updateConversation(conversation, idx);
        }
        // Reached from both branches, so notices are applied with their rewritten content.
        DataRepository.applyMessageToConversation(record, idx);
    }

    private void onFarmRecords(byte[] content, int len) {
        // Only the all array of the JSON object is parsed into FarmRecord items and posted as a
        // bare list. An object without all posts nothing, and malformed JSON is printed and
        // dropped.
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("all")) {
                ArrayList list = GsonUtils.fromJsonList(object.getString("all"), FarmRecord[].class);
                EventBus.getDefault().post(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onFarmItems(byte[] content, int len) {
        // Same handling as onFarmRecords, with FarmItem elements.
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("all")) {
                new ArrayList<>();
                ArrayList list = GsonUtils.fromJsonList(object.getString("all"), FarmItem[].class);
                EventBus.getDefault().post(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onFertilizerInfo(byte[] content, int len) {
        // The single-object farm parsers from here to onFarmActionResult share one shape: empty
        // text returns, and the rest is parsed with the shared gson and posted bare.
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        FertilizerInfo obj = gson.fromJson(json, FertilizerInfo.class);
        EventBus.getDefault().post(obj);
    }

    private void onFarmRank(byte[] content, int len) {
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        FarmRank obj = gson.fromJson(json, FarmRank.class);
        EventBus.getDefault().post(obj);
    }

    private void onHarvestInfo(byte[] content, int len) {
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        HarvestInfo obj = gson.fromJson(json, HarvestInfo.class);
        EventBus.getDefault().post(obj);
    }

    private void onTreeInfo(byte[] content, int len) {
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        TreeInfo obj = gson.fromJson(json, TreeInfo.class);
        EventBus.getDefault().post(obj);
    }

    private void onFarmInfo(byte[] content, int len) {
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        FarmInfo obj = gson.fromJson(json, FarmInfo.class);
        EventBus.getDefault().post(obj);
    }

    private void onFarmActionResult(byte[] content, int len) {
        String json = ByteUtils.readString(content, 0, len);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        FarmActionResult obj = gson.fromJson(json, FarmActionResult.class);
        EventBus.getDefault().post(obj);
    }

    private void handleMessageList(byte[] content, int len) {
        // MessageListReader splits the batch into one JSON string per message. The current user's
        // idx is resolved once for the whole batch, with the same stored-account fallback as
        // handleMessage.
        List<String> list = new MessageListReader().fillBuffer(content, len);
        long idx = UserInfoHolder.get().getIdx();
        if (idx == -1L) {
            idx = ((LoginUser) DataRepository.getAccountDao().getAll().get(0)).getIdx();
        }
        for (String json : list) {
            DetailMessage record = gson.fromJson(json, DetailMessage.class);
            record.setSendTimestamp(DateUtils.parseDefault(record.getTime()));
            // Unlike handleMessage, each record must pass detailIsLegal. The first record that
            // fails ends the whole call: records already handled stay applied, and the rest of the
            // list is not read.
            if (!record.detailIsLegal()) {
                return;
            }
            // From here each record follows the same notice or conversation split as
            // handleMessage.
            if (record.getType() == 5) {
                MessageRecord notice = new MessageRecord(record);
                DataRepository.getBrowseRecordDao().insertItems(notice);
                switch (record.getContentType()) {
                    case 8:
                        record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.oy));
                        break;
                    case 9:
                        record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.wk));
                        break;
                    case 10:
                        record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.a32));
                        break;
                    case 11:
                        record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.gc));
                        break;
                    case 12:
                        record.setContent(record.getUserNickname() + CommonUtils.getStringRes(R.string.y0));
                        break;
                    default:
                        break;
                }
            } else {
                ChatMessage2 conversation = new ChatMessage2(record);
                ChatMessageUtils.maskBlockedSender(conversation, idx);
                DataRepository.updateConversation(conversation, idx);
            }
            DataRepository.applyMessageToConversation(record, idx);
        }
    }

    public void onChat(byte[] bufferData, int oriLen) {
        // Null or empty text posts nothing. ChatMessage parses the text, and the result is wrapped
        // under 20007.
        String data = TextFormatUtils.bytesToString(bufferData);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        ChatMessage obj = new ChatMessage(data);
        MessageEvent event = new MessageEvent(20007, obj);
        EventBus.getDefault().post(event);
    }

    public void onDefaultMessage(int msgFlag, byte[] bufferData, int oriLen) {
        // Catches any Throwable, Errors included, so a bad packet from any dispatch case is
        // printed and reported through CrashReport rather than thrown to the caller.
        try {
            dispatch(msgFlag, bufferData, oriLen);
        } catch (Throwable e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    public void onFeedback4ModifyHead(boolean result, byte[] descript) {

    }

    public void onFeedback4ModifyNickName(boolean result, byte[] descript) {
        // Carries the success flag and the decoded nickname, posted bare.
        NickResult obj = new NickResult();
        obj.setIsSuccess(result);
        obj.setNick(TextFormatUtils.bytesToString(descript));
        EventBus.getDefault().post(obj);
    }

    public void onFeedback4ModifySignature(boolean result, byte[] descript) {
        // Carries the success flag and the decoded signature, posted bare.
        SignResult obj = new SignResult();
        obj.setIsSuccess(result);
        obj.setSign(TextFormatUtils.bytesToString(descript));
        EventBus.getDefault().post(obj);
    }

    public void onInitCash(long cash) {
        // The type stays unset here, which separates this initial cash value from onCashChanged's
        // updates only by the type field.
        CashInfo eBean = new CashInfo();
        eBean.setCash(cash);
        EventBus.getDefault().post(eBean);
    }

    public void onInitPhoneList(byte[] content, int len) {
        // len is not used; FamilyInfo2 parses the whole array. The result is wrapped under 20016.
        FamilyInfo2 info = new FamilyInfo2(content);
        MessageEvent event = new MessageEvent(20016, info);
        EventBus.getDefault().post(event);
    }

    public void onInitUserList(int len1, byte[] userInfo, int userList) {
        List<UserInfo> lsUser = new ArrayList<>();

        // len1 is the record count and userList the total byte length, so each record is userList
        // divided by len1 bytes. For example, 3 users in 600 bytes gives 200 bytes each. A count
        // of 0 skips the division and posts an empty list.
        int onceLen = len1 > 0 ? userList / len1 : 0;

        for (int i = 0; i < len1; i++) {
            byte[] buf = new byte[onceLen];
            boolean ret = ByteUtils.copyBytes(userInfo, onceLen * i, buf, 0, onceLen);
            // A record whose copy fails is skipped, so the posted list can be shorter than len1.
            if (ret) {
                UserInfo info = new UserInfo(buf);
                lsUser.add(info);
            }
        }
        MessageEvent event = new MessageEvent(20004, lsUser);
        EventBus.getDefault().post(event);
    }

    public void onLightPreside(long ptr, long presideIdx) {
        // Only ptr is posted under 20026; presideIdx is not included.
        MessageEvent event = new MessageEvent(20026, ptr);
        EventBus.getDefault().post(event);
    }

    public void onLike(byte[] descript, int len) {
        TransferRecord obj = new TransferRecord();
        // Layout: the sender is the long at byte 0, the receiver the long at byte 8 and the count
        // the int at byte 16.
        obj.setFromUserIdx(ByteUtils.readLong(descript, 0));
        obj.setToUserIdx(ByteUtils.readLong(descript, 8));
        obj.setCount(ByteUtils.readInt(descript, 16));
        // The current user's own likes are dropped. So are likes whose receiver differs from
        // LiveApplication's user idx, which comes from a different source than UserInfoHolder.
        if (obj.getFromUserIdx() == UserInfoHolder.get().getIdx()) {
            return;
        }
        if (obj.getToUserIdx() != LiveApplication.getInstance().getUserIdx()) {
            return;
        }
        MessageEvent event = new MessageEvent(20020, obj);
        EventBus.getDefault().post(event);
    }

    public void onLuckyWin(byte[] descript, int len) {
        // LuckyWinInfo parses the bytes and is wrapped under 20014.
        MessageEvent event = new MessageEvent(20014, new LuckyWinInfo(descript));
        EventBus.getDefault().post(event);
    }

    /**
     * 是否关注主持人通知
     */
    public void onNotifyAttentionPreside(long ptr, long isHost) {
        // Shares code 20035 with the UserGradeInfo events from command 2183, so subscribers must
        // check the payload type.
        ValuePair info = new ValuePair(ptr, isHost);
        MessageEvent event = new MessageEvent(20035, info);
        EventBus.getDefault().post(event);
    }

    /**
     * 主持人音频状态改变通知
     */
    public void onNotifyAudioStatusChanged(long objIdx, boolean objPtr) {
        // The idx and the audio flag are paired and wrapped under 20030.
        ValuePair info = new ValuePair(objIdx, objPtr);
        MessageEvent event = new MessageEvent(20030, info);
        EventBus.getDefault().post(event);
    }

    /**
     * 屏蔽发言广播消息
     */
    public void onNotifyBlockChat(long stillTime, long now) {
    }

    /**
     * 主麦变更通知
     */
    public void onNotifyChangeMajorMic(long ptr, long isHost) {
        // Only isHost is posted under 20036; ptr is not.
        MessageEvent event = new MessageEvent(20036, isHost);
        EventBus.getDefault().post(event);
    }

    public void onNotifyFullServerGift(byte[] userInfo, int userList) {

    }

    public void onNotifyFullServerMsg(byte[] descript, int len) {
        // Parses exactly like onNotifyShotBarrage: empty text posts nothing, and GiftMessage is
        // wrapped under 20039.
        String msg = TextFormatUtils.bytesToString(descript);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        GiftMessage obj = new GiftMessage(msg);
        MessageEvent event = new MessageEvent(20039, obj);
        EventBus.getDefault().post(event);
    }

    public void onNotifyGiftRain(byte[] descript, int len) {
        // GiftSendInfo2 is filled through fillBuffer and wrapped under 20078.
        GiftSendInfo2 info=new GiftSendInfo2();
        info.fillBuffer(descript);
        MessageEvent event=new MessageEvent(20078, info);
        EventBus.getDefault().post(event);
    }

    /**
     * 踢出用户提示
     */
    public void onNotifyKickOutUser(long receiveTime, long discriptPtr) {
        // The KickOutInfo is built from receiveTime and the second long, and the same object is
        // posted in both forms below.
        KickOutInfo info = new KickOutInfo(receiveTime, discriptPtr);
        //把消息发给使用方
        EventBus.getDefault().post(info);
        //把消息发给UI
        MessageEvent event = new MessageEvent(20027, info);
        EventBus.getDefault().post(event);
    }

    public void onNotifyLookupRTMPInfo(long ptr) {
        // Also reached from dispatch command 20082 with the long at byte 0.
        SuperRef obj = new SuperRef();
        obj.setSuperIdx(ptr);
        EventBus.getDefault().post(obj);
    }

    public void onNotifyPauseLive(long ptr) {
        // The second value, 1, marks a pause. onNotifyResumeLive posts 0 under the same 20031
        // code, so that value is what tells the two apart.
        ValuePair info = new ValuePair(ptr, 1);
        MessageEvent event = new MessageEvent(20031, info);
        EventBus.getDefault().post(event);
    }

    /**
     * 主持人美食值改变
     */
    public void onNotifyPresideFoodChanged(long ptr, long amount, long supper) {
        // The ptr and amount form the pair, and supper rides along as the third value, under
        // 20032.
        ValuePair info = new ValuePair(ptr, amount);
        info.setThird(supper);
        MessageEvent event = new MessageEvent(20032, info);
        EventBus.getDefault().post(event);
    }

    public void onNotifyRecvAlterRTMPLine(long ptr, byte[] url, int time) {
        // Reached from dispatch command 20084, whose text slice becomes the URL.
        PushTarget info = new PushTarget(ptr, TextFormatUtils.bytesToString(url), time);
        EventBus.getDefault().post(info);
    }

    public void onNotifyRecvRTMPInfo(long ptr, byte[] descript, int len) {
        // Reached from dispatch command 20083. ptr is not stored; only the decoded text is posted.
        StringResult obj = new StringResult();
        obj.setReslut(TextFormatUtils.bytesToString(descript));
        EventBus.getDefault().post(obj);
    }

    public void onNotifyRedPackageResult(int num, int index, int specialPrizeNum, byte[] userInfo,
                                         int userList) {
        ArrayList<CashRankUser> ranks = new ArrayList<>();
        // Each of specialPrizeNum records takes userList divided by specialPrizeNum bytes, and at
        // most CashRankUser.bufferLen of them are copied. For example, 3 records in 300 bytes use
        // a 100-byte stride; if bufferLen were 80, the first 80 bytes of each stride would be
        // parsed. A zero in either value leaves the rank list empty.
        if (userList > 0 && specialPrizeNum > 0) {
            int onceLen = userList / specialPrizeNum;
            int copyLen = CashRankUser.bufferLen > onceLen ? onceLen : CashRankUser.bufferLen;
            for (int ii = 0; ii < specialPrizeNum; ++ii) {
                byte[] data = new byte[copyLen];
                boolean ret = ByteUtils.copyBytes(userInfo, onceLen * ii, data, 0, copyLen);
                if (ret) {
                    ranks.add(new CashRankUser(data));
                }
            }
        }
        // The result is posted under 30001 even when no ranks were parsed. num becomes the user's
        // own cash.
        UserRankInfo info = new UserRankInfo();
        info.setIndex(index);
        info.setOwnCash(num);
        info.setRanks(ranks);

        MessageEvent event = new MessageEvent(30001, info);
        EventBus.getDefault().post(event);
    }

    public void onNotifyResumeLive(long ptr) {
        // The second value, 0, marks a resume; onNotifyPauseLive posts 1 under the same code.
        ValuePair info = new ValuePair(ptr, 0);
        MessageEvent event = new MessageEvent(20031, info);
        EventBus.getDefault().post(event);
    }

    /**
     * 收到推送的红包
     */
    public void onNotifySendRedPackage(long idx, int id) {
        // The red packet's idx and id are wrapped under 20040.
        RedItem redItem = new RedItem();
        redItem.setIdx(idx);
        redItem.setRedId(id);
        MessageEvent event = new MessageEvent(20040, redItem);
        EventBus.getDefault().post(event);
    }

    public void onNotifyShareLive(byte[] bufferData, int oriLen) {
        // Layout: two longs, at bytes 0 and 8, paired and wrapped under 20052.
        long poolIdx = ByteUtils.readLong(bufferData, 0);
        long prizeCount = ByteUtils.readLong(bufferData, 8);
        ValuePair info = new ValuePair(poolIdx, prizeCount);
        MessageEvent event = new MessageEvent(20052, info);
        EventBus.getDefault().post(event);
    }

    public void onNotifyShotBarrage(byte[] descript, int len) {
        // Empty text posts nothing. The barrage is parsed as a GiftMessage under 20039, the same
        // as onNotifyFullServerMsg.
        String msg = TextFormatUtils.bytesToString(descript);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        GiftMessage obj = new GiftMessage(msg);
        MessageEvent event = new MessageEvent(20039, obj);
        EventBus.getDefault().post(event);
    }
}
