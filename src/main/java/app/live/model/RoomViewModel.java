/*
 * Keeps the per-room state of a live room screen: the anchor, the watch and live flags, lists of
 * room users, anchors and chats, queues of gifts, mounts and prizes, and a red-packet queue. The
 * lists are created lazily and changed in place by the add, remove and takeOut methods, and room
 * users are re-sorted after each insertion. Red packets move from the redPackets queue into
 * liveRedPacket one at a time, and the countdown re-posts the current packet every second.
 * requestRoomAct and isMultiRoom read anchor, so setAnchor must be called before them.
 */
package app.live.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import app.base.LiveApplication;
import app.util.CommonUtils;
import app.viewmodel2.DialogViewModel;
import com.rxjava.rxlife.RxLife;
import app.http.RxHttp;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

public class RoomViewModel extends DialogViewModel {
    /**
     * The liveType value that isVoiceLive treats as voice live.
     */
    public static final int HOME_LIVE_TYPE = 1;

    private LiveRoom anchor;                 // 直播间主播
    private UserInfo publicAnchor;  // 当前公聊对象
    private NavItem game;                 // 游戏信息
    private int liveType = 0;           // 直播类型
    private int billingType = 0;        // 计费类型
    /**
     * Compared with user ids in addAnchor, getFirstMount and takeOutMount.
     */
    private long watchAnchorId;   // 用户当前正在观看的直播间主播ID
    private boolean isLive;          // true为直播模式，false为观看模式
    private boolean isOnline;
    /**
     * Set in addAnchor(List) from the first anchor's server id.
     */
    private boolean singleRoomMode;  // true为“单房间”模式
    private boolean enterFailed;     // 是否入场失败

    /**
     * A LinkedList because addChat inserts at index 0, which keeps the newest chat first.
     */
    private List<ChatMessage> publicChatList = new LinkedList<>();
    /**
     * These lists start null and are created on first add; getRoomUserList and getAnchorList also
     * create theirs, so those two getters never return null.
     */
    private ArrayList<UserInfo> roomUserList;
    private ArrayList<UserInfo> anchorList;
    private List<ChatMessage> rewardChatList = new LinkedList<>();
    private List<GiftRecord> bigGiftList;
    private List<UserDecor> mMountList;
    private List<GiftSvgaMessage> mWinBigPrizes;
    private List<GiftRecord> gift520List;

    // 活动
    private MutableLiveData<List<RoomActiveResponse.RoomActive>> liveActiveList = new MutableLiveData<>();

    public static String ShowGiftRain = "showGiftRain";
    public static String ShowBigGift = "showBigGift";

    /**
     * FIFO: showNextRedPacket takes packets from the head.
     */
    private final Queue<RedPacket> redPackets = new LinkedList<>();             // 等待中的红包队列
    private final MutableLiveData<RedPacket> liveRedPacket = new MutableLiveData<>();
    /**
     * Null or disposed means no countdown is running, which is the condition addRedPackets checks
     * before showing the next packet.
     */
    private Disposable redPacketCountdownDis; // 红包倒计时订阅

    public RoomViewModel(Application application) {
        super(application);
    }

    /**
     * Skips null entries, so lists that have not been created yet can still be passed.
     */
    private void clearList(List<?>... list) {
        if (list == null) return;
        for (List<?> ls : list) {
            if (ls != null) ls.clear();
        }
    }

    private void clearMap(Map<?, ?>... list) {
        if (list == null) return;
        for (Map<?, ?> ls : list) {
            if (ls != null) ls.clear();
        }
    }

    // 调整部分等级在排序中的位置
    private int levelConvert(int level) {
        // Remaps levels only for sort order: 36 and 130 rank as 10, 35 as 37 and 31 as 35; e.g. a
        // level-35 user sorts above a level-36 user, which ranks as 10.
        if ((level == 36) || (level == 130)) {
            level = 10;
        } else if (level == 35) {
            level = 37;
        } else if (level == 31) {
            level = 35;
        }
        return level;
    }

    private void sortUserList() {
        if (roomUserList != null && roomUserList.size() > 0) {
            // Sets a process-wide system property that requests the legacy merge sort instead of
            // TimSort; it is set again on every call.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Sort order: mapped level descending, then monthly contribution descending, then
            // grand level descending, then id ascending; e.g. two level-20 users with equal
            // monthLs and grand level put id 5 before id 9.
            Collections.sort(roomUserList, (o1, o2) -> {
                int aLevel = o1.getLevel();
                int bLevel = o2.getLevel();
                aLevel = levelConvert(aLevel);
                bLevel = levelConvert(bLevel);
                int compare = Integer.valueOf(bLevel).compareTo(Integer.valueOf(aLevel));

                if (compare == 0) {
                    // 等级相同，月贡献高的排名靠前
                    compare = Double.valueOf(o2.getMonthLs()).compareTo(o1.getMonthLs());
                }
                if (compare == 0) {
                    // 月贡献相同，战神等级高的排名靠前
                    compare = Integer.valueOf(o2.getGrandLevel()).compareTo(o1.getGrandLevel());
                }
                if (compare == 0) {
                    // ID小的排名靠前
                    compare = Long.valueOf(o1.getIdx()).compareTo(o2.getIdx());
                }
                return compare;
            });
        }
    }

    public boolean add520Gift(GiftRecord gr) {
        if(gr == null) return false;
        if(gift520List == null) gift520List = new ArrayList<>();
        gift520List.add(gr);
        return true;
    }

    /**
     * 添加主播们
     */
    public boolean addAnchor(List<UserInfo> list) {
        if (anchorList == null) anchorList = new ArrayList<>();

        // Single-room mode follows only the first anchor: a server id above zero turns it on. An
        // empty list keeps the previous value, and a null list throws.
        if(list.size() > 0){
            singleRoomMode = list.get(0).getServerId() > 0;
        }

        // In watch mode, online status comes from the entry whose id is watchAnchorId, where a
        // nonzero value means online; if no entry matches, the old value stays. Live mode always
        // counts as online.
        if(!isLive){  // 用户目标主播是否在线
            for(UserInfo u : list){
                if(u.getIdx() == watchAnchorId){
                    isOnline = u.getOnline() != 0;
                    break;
                }
            }
        }else{
            isOnline = true;
        }

        // Duplicates are not filtered here, unlike addAnchor(UserInfo).
        return anchorList.addAll(list);
    }

    public void addBigGift(GiftRecord gr) {
        if(bigGiftList == null) bigGiftList = new ArrayList<>();
        bigGiftList.add(gr);
    }

    public boolean addChat(ChatMessage cm) {
        if (cm != null) {
            publicChatList.add(0, cm);
            return true;
        }
        return false;
    }

    public boolean removeAnchor(UserInfo u) {
        if (anchorList == null) return false;
        return anchorList.remove(u);
    }

    public boolean removeAnchor(long userId) {
        if (anchorList == null) return false;
        // Returns right after the removal, so iteration never continues over the changed list.
        for (UserInfo u : anchorList)
            if (u.getIdx() == userId) return anchorList.remove(u);
        return false;
    }

    public boolean addMount(UserDecor umi) {
        if(umi == null) return false;
        if(mMountList == null) mMountList = new ArrayList<>();
        mMountList.add(umi);
        return true;
    }

    public void addRedPackets(List<RedPacket> packets) {
        redPackets.addAll(packets);
        // A new packet is shown only when no countdown is active and nothing is on screen;
        // otherwise the packets wait in the queue.
        if (redPacketCountdownDis == null || redPacketCountdownDis.isDisposed())
        // 显示下一个红包
        {
            if (liveRedPacket.getValue() == null) showNextRedPacket();
        }
    }

    /**
     * 添加房间用户
     */
    public boolean addRoomUser(List<UserInfo> list) {
        if(roomUserList == null) roomUserList = new ArrayList<>();

            // Only users not already present by equals are appended, and the list is sorted once
            // at the end, only if something was added.
            boolean flag = false;
        for(UserInfo u : list){
            if(!roomUserList.contains(u)){
                roomUserList.add(u);
                flag = true;
            }
        }
        if(flag) sortUserList();
        return flag;
    }

    public boolean addWinBigPrize(GiftSvgaMessage mp) {
        if(mp == null) return false;
        if(mWinBigPrizes == null) mWinBigPrizes = new ArrayList<>();
        mWinBigPrizes.add(mp);
        return true;
    }

    public void clearRoomData() {
        // The mount, 520-gift and big-prize lists are not cleared here; clearList accepts lists
        // that are still null.
        clearList(roomUserList, anchorList, publicChatList, rewardChatList, bigGiftList);
    }

    /**
     * 清除房间用户列表
     */
    public boolean clearRoomUserList() {
        if (roomUserList == null) return false;
        roomUserList.clear();
        return true;
    }

    public boolean removeRoomUser(long userId) {
        if (roomUserList == null) return false;

        // Iterator removal allows deleting during iteration; only the first match is removed.
        for (Iterator<UserInfo> it = roomUserList.iterator(); it.hasNext(); ) {
            UserInfo u = it.next();
            if (u.getIdx() == userId) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public boolean addRoomUser(UserInfo u) {
        if (roomUserList == null) roomUserList = new ArrayList<>();
        if (roomUserList.contains(u)) return false;

        boolean flag = roomUserList.add(u);
        if (flag) sortUserList();
        return flag;
    }

    public boolean addAnchor(UserInfo u) {
        if (anchorList == null) anchorList = new ArrayList<>();
        if (anchorList.contains(u)) return false;
        return anchorList.add(u);
    }

    public UserInfo findAnchorById(long idx){
        if(anchorList == null) return null;

        for(UserInfo u : anchorList){
            if(u.getIdx() == idx){
                return u;
            }
        }
        return null;
    }

    public UserInfo findRoomUserById(long idx){
        if(roomUserList == null) return null;

        for(UserInfo u : roomUserList){
            if(u.getIdx() == idx){
                return u;
            }
        }
        return null;
    }

    /**
     * 请求直播间活动
     */
    public void requestRoomAct() {
        // anchor must be set or getRoomId throws a NullPointerException; anchoridx is always sent
        // as 0.
        RxHttp.get("/Living/GetRoomActive")
                .add("roomid", anchor.getRoomId()).add("anchoridx", 0)
                .toObservable(RoomActiveResponse.class)
                .to(RxLife.toMain(this))
                .subscribe(resp -> {
                    // Reuses the current list object, clearing and refilling it, then sets it
                    // again so that observers are notified.
                    List<RoomActiveResponse.RoomActive> activeList = liveActiveList.getValue();
                    if (activeList == null) activeList = new ArrayList<>();
                    activeList.clear();
                    activeList.addAll(resp.getRoomActiveList());
                    liveActiveList.setValue(activeList);
                }, throwable -> {
                    // 请求失败时保留当前活动列表
                });
    }

    // getter/setter
    // ------------------------------------------------------------------------------------------

    public LiveRoom getAnchor() {
        return anchor;
    }

    public int getAnchorCount(){
        if(anchorList == null) return 0;
        return anchorList.size();
    }

    public ArrayList<UserInfo> getAnchorList(){
        if(anchorList == null) anchorList = new ArrayList<>();
        return anchorList;
    }

    public int getBillingType() {
        return billingType;
    }

    public UserDecor getFirstMount(){
        if(CommonUtils.isNotEmptyList(mMountList)){
            // Drops leading mounts whose owner is not in the room or watches another anchor, and
            // returns the first valid one without removing it.
            for(Iterator<UserDecor> iter = mMountList.iterator(); iter.hasNext(); ){
                UserDecor mount = iter.next();

                UserInfo user = findRoomUserById(mount.getUseridx());
                if(user != null && user.getStarUserIdx() == watchAnchorId) return mount;
                iter.remove(); // 没有查询到或者与当前观看的主播不符，则删除
            }
        }
        return null;
    }

    public NavItem getGame() {
        return game;
    }

    public MutableLiveData<List<RoomActiveResponse.RoomActive>> getLiveActiveList() {
        return liveActiveList;
    }

    public MutableLiveData<RedPacket> getLiveRedPacket() {
        return liveRedPacket;
    }

    public int getLiveType() {
        return liveType;
    }

    public UserInfo getPublicAnchor() {
        return publicAnchor;
    }

    public List<ChatMessage> getPublicChatList() {
        return publicChatList;
    }

    public List<ChatMessage> getRewardChatList() {
        return rewardChatList;
    }

    public ArrayList<UserInfo> getRoomUserList() {
        if (roomUserList == null) roomUserList = new ArrayList<>();
        return roomUserList;
    }

    public long getWatchAnchorId() {
        return watchAnchorId;
    }

    public boolean isEnterFailed() {
        return enterFailed;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * 是否支持多房间
     */
    public boolean isMultiRoom(){
        return anchor.isMultiRoom();
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * @return 是否为“单房间”模式， true为是
     */
    public boolean isSingleRoomMode(){
        return singleRoomMode;
    }

    public boolean isVoiceLive() {
        return liveType == HOME_LIVE_TYPE;
    }

    public void setAnchor(LiveRoom anchor) {
        this.anchor = anchor;
    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }

    public void setEnterFailed(boolean enterFailed) {
        this.enterFailed = enterFailed;
    }

    public void setGame(NavItem game) {
        this.game = game;
    }

    public void setLive(boolean live) {
        LiveApplication.getInstance().setActive(live);
        isLive = live;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPublicAnchor(UserInfo publicAnchor) {
        this.publicAnchor = publicAnchor;
    }

    public void setWatchAnchorId(long watchAnchorId) {
        this.watchAnchorId = watchAnchorId;
    }

    public void showNextRedPacket() {
        RedPacket packet = redPackets.poll();
        // postValue is asynchronous, so liveRedPacket.getValue() may still return the old packet
        // right after this; on an empty queue it posts null, and the countdown below returns
        // early.
        liveRedPacket.postValue(packet);
        startRedPacketCountdown(packet);
    }

    public void sortAnchorList() {
        if(anchorList != null && anchorList.size() > 0){
            // Sets the same process-wide legacy sort property as sortUserList before sorting.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(anchorList, UserInfo::compare);
        }
    }

    public void startRedPacketCountdown(final RedPacket packet) {
        if (packet == null) return;
        long time = packet.remainingTime();
        // intervalRange emits time values, one per second after a one-second delay; e.g. a
        // remainingTime of 5 re-posts the same packet five times over five seconds.
        redPacketCountdownDis = Observable.intervalRange(
                0, time, 1, 1, TimeUnit.SECONDS)
                .to(RxLife.to(this))
                .subscribe(value -> liveRedPacket.postValue(packet));
    }

    /**
     * Removes and returns the oldest queued 520 gift, or null when none is queued.
     */
    public GiftRecord takeOutFirst520Gift() {
        if(CommonUtils.isNotEmptyList(gift520List)){
            return gift520List.remove(0);
        }
        return null;
    }

    public GiftRecord takeOutFirstBigGift() {
        if(CommonUtils.isNotEmptyList(bigGiftList)){
            return bigGiftList.remove(0);
        }
        return null;
    }

    public UserDecor takeOutMount() {
        if(CommonUtils.isNotEmptyList(mMountList)){
            // Unlike getFirstMount, each mount is removed as it is examined, including the one
            // returned.
            for(Iterator<UserDecor> iter = mMountList.iterator(); iter.hasNext();){
                UserDecor decor = iter.next();
                iter.remove(); // 取出一个删除一个

                UserInfo user = findRoomUserById(decor.getUseridx());
                if(user != null && user.getStarUserIdx() == watchAnchorId) return decor;
            }
        }
        return null;
    }

    public GiftSvgaMessage takeOutWinBigPrize() {
        if(CommonUtils.isNotEmptyList(mWinBigPrizes)){
            return mWinBigPrizes.remove(0);
        }
        return null;
    }

    public void updateRedPacketCount(WinCountState state) {
        // Applies the win-count update to the shown packet if the ids match, setting it again to
        // notify observers; otherwise it updates the first queued packet with that id. setValue
        // must run on the main thread.
        RedPacket packet = liveRedPacket.getValue();
        if (packet != null && packet.getId() == state.getId()) {
            packet.setCurWinCount(state.getCurWinCount());
            liveRedPacket.setValue(packet);
        } else // 更新等待队列中的红包
        {
            for (RedPacket p : redPackets) {
                if (p.getId() == state.getId()) {
                    p.setCurWinCount(state.getCurWinCount());
                    break;
                }
            }
        }
    }

    public void updateRedPacketState(WinCountState state) {
        // Same lookup as updateRedPacketCount, but stores the ret state instead.
        RedPacket packet = liveRedPacket.getValue();
        if (packet != null && packet.getId() == state.getId()) {
            packet.setRet(state.getRet());
            liveRedPacket.setValue(packet);
        } else {
            for (RedPacket p : redPackets) {
                if (p.getId() == state.getId()) {
                    p.setRet(state.getRet());
                    break;
                }
            }
        }
    }

}
