/*
 * Runs a live room in one of two modes: watching, when the intent carries an "enter_room" room, or
 * broadcasting, when it does not, in which case camera and microphone permission leads to the
 * stream fragment being built. Socket traffic arrives as EventBus MessageEvents, and a large
 * switch updates the shared RoomViewModel (room users, anchors, public mic, chat list). It then
 * forwards numeric event codes to the main LiveRoomFragment2 through dispatchToMain. Room switches
 * triggered by a slide, a new intent or an AnchorCursor exit the socket room, reset the view-model
 * data and re-enter after a 200 ms delay. Teardown runs from onPause when finishing, and onDestroy
 * repeats the unregistering only if that has not already happened.
 */
package app.room;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.base.LiveApplication;
import article.AnchorListFragment;
import app.article.BindingListFragment;
import app.article.LivePlayerFragment;
import app.article.RoomLeaveFragment;
import ui.base.BaseActivity;

import kotlin.Unit;

import app.security.Checksum;

import com.rxjava.rxlife.RxLife;

import app.core.AppConfig;
import app.core.BlackListManager;
import app.core.GiftCache;

import app.ui2.AdminAddDialog;
import dialog.AnchorNoticeDialog;
import app.ui2.ConfirmDialog;
import app.ui2.LoadingDialog;
import app.ui2.RechargeFragment;
import app.ui2.RedPacketDialog2;
import app.ui2.RedPacketDialogFragment2;

import error.ErrorConsumer;

import app.family.LiveRoomFragment2;
import app.family.LiveRoomFragment3;

import app.net.ErrorHandler;

import app.http.HttpRequest;
import app.http.RxHttp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.live.model.ActionRequest;
import app.live.model.AnchorIndex;
import app.live.model.AnchorNotice;
import app.live.model.ChatMessage;
import app.live.model.ConfigType;
import app.live.model.FamilyInfo2;
import app.live.model.GiftChatInfo;
import app.live.model.GiftRecord;
import app.live.model.GiftSendInfo;
import app.live.model.LinkCard;
import app.live.model.LiveRoom;
import app.live.model.LiveStats;
import app.live.model.PkEnd;
import app.live.model.PkMatchInfo;
import app.live.model.PkStartInfo;
import app.live.model.PushTarget;
import app.live.model.RedPackageCountdown;
import app.live.model.RoomShareInfo;
import app.live.model.RoomViewModel;
import app.live.model.RtmpInfo;
import app.live.model.StreamInfo;
import app.live.model.SuperRef;
import app.live.model.TaskList;
import app.live.model.UserGrade;
import app.live.model.UserGradeInfo;
import app.live.model.UserInfo;
import app.live.model.UserRankInfo;
import app.live.model.UserInfoHolder;
import app.live.model.UserTargetRequest;
import app.event.AnchorCursor;
import app.event.AutoExitConfig;
import app.event.KickOutInfo;
import app.event.LevelInfo;
import app.event.LiveInfo;
import app.event.MessageEvent;
import app.event.RedItem;
import app.event.ShareResult;
import app.event.SwitchEvent;
import app.event.ValuePair;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import livestream.LiveStreamFragment;

import kotlin.jvm.functions.Function1;

import app.navigation.ActivityNavigationKt;

import org.greenrobot.eventbus.ThreadMode;

import app.permission.PermissionHelper;

import app.ui.StateListener;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DeviceUtils2;
import app.util.DialogHelper;
import app.util.KeyboardUtils;
import app.util.KeyboardVisibilityListener;
import app.util.NetworkUtils2;
import app.util.PrefsHelper;
import app.util.TextFormatUtils;
import app.util.ToastUtils;

import app.viewmodel.MicRequestViewModel;
import app.viewmodel.PkStateViewModel;
import app.viewmodel.TaskViewModel;

import widget.RoomSlideLayout;

/**
 * 直播间承载 Activity：房间事件路由、推拉流与礼物动画。
 */
public class RoomActivity extends BaseActivity implements BindingListFragment.Listener, PermissionHelper.PermissionCallbacks, StateListener {
    /**
     * Activity-scoped, so every ViewModelProvider(this) lookup in this activity returns this same
     * instance; it holds the anchor, the watched anchor id, the live flag, the room users, the
     * anchors and the chats that the handlers below read and write.
     */
    private RoomViewModel roomViewModel;
    /**
     * Player fragment in video_container for viewers; switchRoom removes it and sets it to null
     * when the new room is a multi room, and the handlers below check for null before using it.
     */
    private LivePlayerFragment multiRoomFragment;
    /**
     * Stream fragment, created only in initVideoPanel after permissions are granted, so it stays
     * null while watching and every use is null-checked.
     */
    private LiveStreamFragment videoFragment;
    private AnchorListFragment anchorListFragment;
    /**
     * Sole receiver of dispatchToMain; while it is null, forwarded events are dropped without
     * error.
     */
    private LiveRoomFragment2 roomDetailFragment;
    /**
     * Non-null means the end page is attached in fl_end_container; showLiveEnd, type 20031 and
     * type 20040 use this to avoid stacking or acting behind it.
     */
    private BindingListFragment endFragment;
    /**
     * Guards the first-resume work in onResume so permissions are requested, or the gift cache
     * refreshed, only once per activity instance.
     */
    private boolean started;
    /**
     * Source room id from the intent or from an AnchorCursor; consumed once by the type 20003 /
     * liveType 1 branch, which passes it to travelWormhole and then resets it to 0.
     */
    private long fromIdx;
    private androidx.appcompat.app.AlertDialog rechargeDialog;
    /**
     * Also serves as the "still registered" marker: whoever unregisters it sets it to null, so
     * releaseResources and onDestroy never unregister it twice.
     */
    private ConnectivityReceiver connectivityReceiver;
    private KeyboardVisibilityListener keyboardListener;
    private RoomSlideLayout anchorLayout;
    /**
     * mDisposable1 holds the 1500 ms delayed stopLive from scheduleStopLive, and a type 20015
     * close for the watched anchor disposes it; mDisposable2 holds the 200 ms delayed enterRoom
     * from switchRoom, and a new AnchorCursor disposes it while entering is true.
     */
    private io.reactivex.rxjava3.disposables.Disposable mDisposable1;
    private io.reactivex.rxjava3.disposables.Disposable mDisposable2;
    /**
     * Used only in scheduleStopLive, which calls respondPk on it before the broadcast is taken
     * down.
     */
    private PkStateViewModel walletViewModel;
    /**
     * Pending room notice set through setPendingNotice; sent to the socket when a broadcaster's
     * type 20003 / liveType 1 arrives.
     */
    private String mNotice;
    /**
     * CONNECTIVITY_ACTION is a sticky broadcast, so registering the receiver delivers the current
     * state at once; this flag swallows the first connected callback. A disconnected callback does
     * not clear it, so after that the next connected one is the one skipped.
     */
    boolean skipNextNetworkChange = true;
    /**
     * Holds the time onCreate ran; releaseResources logs the elapsed milliseconds from it.
     */
    private long longTimeStop = 0L;
    /**
     * Both set by refreshLiveUrl: streamKey is the checksum key and playUrl the live URL with it
     * filled in; the RtmpInfo handler and the broadcaster path of type 20016 read streamKey.
     */
    private String playUrl = null;
    private String streamKey = null;
    /**
     * initVideoPanel and refreshRoom branch on this flag to choose the self-broadcast path.
     */
    private boolean isSelfAnchor = false;
    /**
     * Set when a share link is loaded so the next onResume runs refreshRoom; a failed ShareResult
     * clears it.
     */
    private boolean needRefresh = false;
    /**
     * True from an AnchorCursor switch until its delayed enterRoom completes; while set, message
     * types 40000 to 40003 are dropped and a further AnchorCursor disposes the pending enter.
     */
    private boolean entering = false;
    /**
     * Only non-null, legal rooms from the "follow_list" extra; the slide layout is handed this
     * list and reports positions that index straight back into it.
     */
    private ArrayList<LiveRoom> followList = new ArrayList<>();

    /**
     * Only "enter_room" is set here; onCreate also reads optional "follow_list" and
     * "room_from_transfer" extras, which callers can add to the returned intent.
     */
    public static Intent createRoomIntent(Context context, LiveRoom room) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("enter_room", room);
        return intent;
    }

    /**
     * Static entry point that lets outside code route an ErrorHandler into the private handler
     * below.
     */
    public static void onNetworkError(RoomActivity activity, ErrorHandler handler) {
        activity.handleNetworkError(handler);
    }

    /**
     * Puts the network-error string on the handler, then rebuilds the room UI through refreshRoom.
     */
    private void handleNetworkError(ErrorHandler handler) {
        handler.setMessage(R.string.tm);
        refreshRoom();
    }

    /**
     * The watch or broadcast mode is decided here by the presence of "enter_room". Fragments are
     * added before the blacklist check, so a blocked anchor still finishes the activity, but it
     * returns before the blacklist observer is registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        longTimeStop = System.currentTimeMillis();
        LiveApplication.getInstance().setInBackground(false);
        // Registered here and unregistered either in releaseResources or in onDestroy, whichever
        // runs first with the receiver still set.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);// false代表：状态栏不占有屏幕位置;true代表状态栏占有屏幕位置
        getWindow().setStatusBarColor(Color.TRANSPARENT);// 设置背景色为透明色
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // Preloads bag items; both the result and any error are ignored.
        GiftCache.getInstance().loadBagItems().subscribe(items -> { }, throwable -> { });
        setContentView(R.layout.jk);
        anchorLayout = findViewById(R.id.room_root);
        keyboardListener = new KeyboardVisibilityListener(anchorLayout, true);
        // Keyboard visibility is forwarded to the main fragment as event 33 (shown) or 34
        // (hidden), with the keyboard height as data.
        keyboardListener.setListener((isShown, keyboardHeight) -> dispatchToMain(isShown ? 33 : 34, keyboardHeight));
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        // Receiver registered against the deprecated connectivity action; the connectivityReceiver
        // field doubles as the marker checked before unregistering.
        registerReceiver(connectivityReceiver, filter);

        roomViewModel = new ViewModelProvider(this).get(RoomViewModel.class);
        Intent intent = getIntent();

        if (intent.hasExtra("enter_room")) {
            LiveRoom liveRoom = intent.getParcelableExtra("enter_room");
            // Watch mode: the parcelled room becomes the view model's anchor and the application's
            // current room and user.
            roomViewModel.setAnchor(liveRoom);
            ArrayList<LiveRoom> liveRooms = intent.getParcelableArrayListExtra("follow_list");
            // Null or illegal entries are dropped, so followList can be shorter than the extra and
            // may not contain the entered room.
            if (CommonUtils.isNotEmptyList(liveRooms)) {
                for (LiveRoom liveRoom1 : liveRooms) {
                    if (liveRoom1 != null && liveRoom1.isLegal()) {
                        followList.add(liveRoom1);
                    }
                }
            }

            roomViewModel.setWatchAnchorId(liveRoom.getUserIdx());
            LiveApplication.getInstance().setRoomInfo(liveRoom);
            LiveApplication.getInstance().setUserIdx(liveRoom.getUserIdx());
            // getIntExtra result widened to long; the default 0 means "no source room", which the
            // type 20003 branch treats as nothing to report.
            fromIdx = intent.getIntExtra("room_from_transfer", 0);
        } else {
            // Broadcast mode: the live flag and live type come from the intent; the anchor is
            // built later in initAnchorFromUser once permissions are granted.
            roomViewModel.setLive(true);
            roomViewModel.setLiveType(intent.getIntExtra("live_type", 0));
            if (roomViewModel.getLiveType() == 1) { // 语音聊天室
                getWindow().setBackgroundDrawableResource(R.mipmap.h);
            }
        }
        LiveRoom room = roomViewModel.getAnchor();
        // Viewers only: a player fragment is added unless the room is a multi room, and the main
        // fragment is ensured; a broadcaster gets both later through initVideoPanel and
        // refreshRoom.
        if (!roomViewModel.isLive()) {
            if (!roomViewModel.isMultiRoom()) {
                showMultiRoomFragment(room);
            }
            ensureMainFragment();
        }
        anchorLayout.setAnchors(followList);
        // indexOf returns -1 when the room is absent, for example with an empty followList or a
        // null broadcaster anchor, so the layout starts with no selected index.
        anchorLayout.setAnchorIndex(followList.indexOf(room));
        anchorLayout.setOnSlideListener(position -> {
            LiveRoom liveRoom = followList.get(position);
            switchRoom(liveRoom);
        });
        walletViewModel = new ViewModelProvider(this).get(PkStateViewModel.class);
        // Checked after setup so the early return still leaves the registered receiver and
        // EventBus to be released by onPause and onDestroy.
        if (room != null && BlackListManager.isBlocked(room.getUserIdx())) {
            ToastUtils.showShortResource(R.string.bb);
            finish();
            return;
        }
        // When any user gets blocked and that id equals the watched anchor, onReady finishes the
        // activity; null emissions are ignored.
        BlackListManager.getLastBlockedUserIdx().observe(this, idx -> {
            if (idx == null) {
                return;
            }
            if (idx.longValue() == roomViewModel.getWatchAnchorId()) {
                onReady();
            }
        });
    }

    /**
     * Idempotent: reuses the held fragment or one already registered under the simple class name
     * tag, and only otherwise adds a new one to main_container.
     */
    private void ensureMainFragment() {
        if (roomDetailFragment != null) {
            return;
        }
        Fragment restored = getSupportFragmentManager().findFragmentByTag(LiveRoomFragment2.class.getSimpleName());
        if (restored instanceof LiveRoomFragment2) {
            roomDetailFragment = (LiveRoomFragment2) restored;
            return;
        }
        roomDetailFragment = new LiveRoomFragment2();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_container, roomDetailFragment, LiveRoomFragment2.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * First resume only: a broadcaster asks for camera and microphone, and a viewer refreshes a
     * stale gift cache. needRefresh is cleared before refreshRoom runs, so a second resume does
     * not repeat it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            if (roomViewModel.isLive()) {
                requestCameraPermission();
            } else {
                GiftCache.getInstance().refreshIfStale();
            }
            started = true;
        }
        if (needRefresh) {
            needRefresh = false;
            refreshRoom();
        }
    }

    /**
     * Tagged with the fully qualified class name, which is the tag switchRoom looks up;
     * ensureMainFragment uses the simple name instead, so the two schemes must not be mixed.
     */
    private void showMultiRoomFragment(LiveRoom room) {
        multiRoomFragment = new LivePlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchor", room);
        multiRoomFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.video_container, multiRoomFragment, LivePlayerFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Request code 103 is the value that onRequestPermissionsResult, onPermissionsGranted and
     * onPermissionsDenied match against.
     */
    private void requestCameraPermission() {
        PermissionHelper.with(this)
                .requestCode(103) // 请求码
                .permissions(Manifest.permission.CAMERA, // 多个权限
                        Manifest.permission.RECORD_AUDIO)
                .rationale(getString(R.string.pc)) // 权限弹窗的描述
                .request();
    }

    /**
     * 初始化视频面板：自己开播时直接刷新房间，否则挂载主播列表。
     */
    private void initVideoPanel() {
        // Needs an anchor; initAnchorFromUser sets one before calling, so the guard only matters
        // for other callers.
        if (roomViewModel == null || roomViewModel.getAnchor() == null) {
            return;
        }
        videoFragment = new LiveStreamFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.video_container, videoFragment, LiveStreamFragment.class.getName()).commitAllowingStateLoss();
        // onProgress(0) takes the refreshRoom path, which swaps in the current user's details and
        // ensures the main fragment.
        if (isSelfAnchor) { // 自己开播
            onProgress(0);
        } else {
            anchorListFragment = new AnchorListFragment();
            Bundle args = new Bundle();
            args.putParcelable("anchor", roomViewModel.getAnchor());
            anchorListFragment.setArguments(args);
            // The activity is registered as listener, so the list's choices come back through
            // onSelected, onProgress, onReady and onRefresh.
            anchorListFragment.setListener(this);
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, anchorListFragment, AnchorListFragment.class.getName()).commitAllowingStateLoss();
        }
    }


    /**
     * Builds a fresh key each call from the user idx followed by the current milliseconds, e.g.
     * idx 1001 at time 123456 gives "1001123456", then hashes it with Checksum.compute.
     * String.replace substitutes every "%s"; with no live URL, playUrl keeps its previous value.
     */
    private void refreshLiveUrl() {
        UserInfoHolder me = UserInfoHolder.get();
        streamKey = "" + me.getIdx() + System.currentTimeMillis();
        streamKey = Checksum.compute(streamKey);
        if (me.getLiveUrl() != null) {
            playUrl = me.getLiveUrl().replace("%s", streamKey);
        }
    }

    /**
     * Forwards (type, data) to the main fragment only; the returned value is null.
     */
    private RedPackageCountdown dispatchToMain(int type, Object data) {
        if (roomDetailFragment != null) {
            roomDetailFragment.handleRoomEvent(type, data);
        }
        return null;
    }

    /**
     * Removes the anchor picker, then, only while a stream fragment exists, regenerates the stream
     * key and URL, copies the current user onto the anchor when broadcasting as oneself, and
     * ensures the main fragment.
     */
    private void refreshRoom() {
        if (anchorListFragment != null) { // 关闭选主播界面
            getSupportFragmentManager().beginTransaction().remove(anchorListFragment).commitAllowingStateLoss();
            anchorListFragment = null;
        }

        if (videoFragment != null) {
            refreshLiveUrl();
            if (isSelfAnchor) {
                UserInfoHolder me = UserInfoHolder.get();
                roomViewModel.setWatchAnchorId(me.getIdx());
                LiveRoom anchor = roomViewModel.getAnchor();
                anchor.setAnchorName(me.getNickname());
                anchor.setBigPic(me.getPhoto());
                anchor.setSmallPic(me.getPhoto());
                anchor.setUserIdx(me.getIdx());
            }
            ensureMainFragment();
        }
    }

    /**
     * Despite the name, asks the stream fragment to start pushing to playUrl and returns its
     * result, or false without a stream fragment; type 20080 calls it after the URL changes.
     */
    public boolean isVideoPlaying() {
        if (videoFragment == null) {
            return false;
        }
        return videoFragment.startPushStream(playUrl);
    }

    /**
     * The order matters: the player is adjusted first, any end page is removed, the old socket
     * room is exited before the view-model data is cleared and replaced, and the enter for the new
     * room is deferred by 200 ms.
     */
    public void switchRoom(LiveRoom room) {
        if (room == null) {
            return;
        }
        if (room.isMultiRoom()) {
            removeFragment(multiRoomFragment);
            multiRoomFragment = null;
        } else {
            // Looks the player up by its tag rather than the field; if one is attached it is
            // rebound to the new room, but only when it is added.
            if (findFragmentByTag(LivePlayerFragment.class.getName()) == null) {
                showMultiRoomFragment(room);
            } else {
                if (multiRoomFragment != null && multiRoomFragment.isAdded()) {
                    multiRoomFragment.bindAnchor(room);
                }
            }
        }
        if (endFragment != null) {
            removeFragment(endFragment);
            endFragment = null;
        }
        BaseSocket.getInstance().exitRoom();
        roomViewModel.clearRoomData();
        roomViewModel.setAnchor(room);
        // The public-mic anchor belongs to the old room, so it is cleared along with the room
        // data.
        roomViewModel.setPublicAnchor(null);
        roomViewModel.setWatchAnchorId(room.getUserIdx());
        LiveApplication.getInstance().setRoomInfo(room);
        LiveApplication.getInstance().setUserIdx(room.getUserIdx());
        closeRedEnvelope();
        if (roomDetailFragment != null && roomDetailFragment.isAdded()) {
            // Event 16 hands the new room to the main fragment so it can reset its own state.
            roomDetailFragment.handleRoomEvent(16, room);
        }

        // mDisposable2 is overwritten on every call; only the AnchorCursor path disposes a pending
        // one. Completion enters the new room and clears entering, reopening types 40000 to 40003.
        mDisposable2 = io.reactivex.rxjava3.core.Completable.timer(200L, TimeUnit.MILLISECONDS).toObservable().to(RxLife.toMain(this)).subscribe(value -> { }, error -> { }, () -> {
            BaseSocket.getInstance().enterRoom(room.getRoomId(), room.getServerId(), 0);
            entering = false;
        });
    }

    /**
     * Hands the anchor's user info to the player fragment; a no-op while no player is held.
     */
    public void switchLiveStream(UserInfo userInfo) {
        if (multiRoomFragment == null) {
            return;
        }
        multiRoomFragment.setRoomUser(userInfo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera/microphone request (code 103) goes through PermissionHelper, which then
        // calls onPermissionsGranted or onPermissionsDenied.
        if (requestCode == 103) {
            PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Grant path: onCameraPermissionGranted, then initAnchorFromUser, then initVideoPanel.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 权限申请成功
        if (requestCode == 103) {
            onCameraPermissionGranted();
        }
    }

    /**
     * Broadcast mode: the anchor is built entirely from the logged-in user's session, and it must
     * be set on the view model before initVideoPanel, which returns early without an anchor.
     */
    private void initAnchorFromUser() {
        UserInfoHolder userSession = UserInfoHolder.get();
        LiveRoom anchor = new LiveRoom();
        anchor.setRoomId(userSession.getRoomId());
        anchor.setServerId(userSession.getServerId());
        anchor.setAnchorName(userSession.getNickname());
        anchor.setBigPic(userSession.getPhoto());
        anchor.setSmallPic(userSession.getPhoto());
        anchor.setUserIdx(userSession.getIdx());
        roomViewModel.setAnchor(anchor);
        roomViewModel.setWatchAnchorId(anchor.getUserIdx());
        LiveApplication.getInstance().setRoomInfo(anchor);
        LiveApplication.getInstance().setUserIdx(anchor.getUserIdx());
        initVideoPanel();
    }

    /**
     * The denial dialog's callback finishes the activity for request 103 and shows the toast for
     * any request code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionHelper.showDeniedDialog(this, getString(R.string.pc), R.string.zx, R.string.dq,
                (dialog, button) -> {
                    if (requestCode == 103) { // 用户对开播权限不同意，则用户不能开播，直接返回
                        finish();
                    }
                    ToastUtils.showShortResource(R.string.ug);
                }, perms);
    }


    /**
     * Returns the first anchor, in the current list order, whose online value is non-zero, e.g.
     * online values [0, 2, 1] return the second entry; null for a null view model or when all are
     * 0.
     */
    public UserInfo findOnlineAnchor(RoomViewModel viewModel) {
        if (viewModel == null) {
            return null;
        }
        List<UserInfo> anchorList = viewModel.getAnchorList();
        for (UserInfo userInfo : anchorList) {
            if (userInfo.getOnline() == 0) {
                continue;
            }
            return userInfo;
        }
        return null;
    }

    public LiveStreamFragment getVideoFragment() {
        return videoFragment;
    }

    /**
     * Also reached from the blacklist observer in onCreate when the watched anchor gets blocked.
     */
    @Override
    public void onReady() {
        finish();
    }

    @Override
    public void onRefresh() {
        stopLive();
    }

    /**
     * PK handlers pass a key made by concatenating the two ids, e.g. from 12 and to 34 give
     * "1234"; ignored without a stream fragment.
     */
    public void updateChatKey(String uidKey) {
        if (videoFragment != null) {
            videoFragment.startLive(uidKey);
        }
    }

    /**
     * Position 0 rebuilds the room; any other position fetches the share card for the current room
     * and user, and failures go to ErrorConsumer.
     */
    @Override
    public void onProgress(int position) {
        if (position == 0) {
            refreshRoom();
        } else {
            RxHttp.get("/share/index")
                    .add("idx", roomViewModel.getAnchor().getRoomId())
                    .add("useridx", UserInfoHolder.get().getIdx())
                    .toObservable(LinkCard.class)
                    .to(RxLife.toMain(this))
                    .subscribe(card -> onShareLoaded(position, card), new ErrorConsumer(this));
        }
    }

    /**
     * Marks a refresh for the next onResume, so returning from the share link rebuilds the room.
     */
    private void onShareLoaded(int position, LinkCard card) {
        needRefresh = true;
        openShareLink(position, card);
    }

    private void openShareLink(int type, LinkCard card) {
        long idx = UserInfoHolder.get().getIdx();
        HttpRequest builder = HttpRequest.get(card.getLinkURL())
                .add("Idx", roomViewModel.getAnchor().getRoomId())
                .add("UserIdx", idx)
                .add("shareuseridx", idx)
                .add("serverid", roomViewModel.getAnchor().getServerId());
    }

    /**
     * Removes the stream fragment and any end page first. In single-room mode with a server id
     * above 0 a new LiveRoom is built and switched to; otherwise, e.g. with server id 0, the
     * current anchor is edited in place and the main fragment is told to switch.
     */
    @Override
    public void onSelected(UserInfo user) {
        if (videoFragment != null) {
            removeFragment(videoFragment);
            videoFragment = null;
        }
        if (endFragment != null) {
            removeFragment(endFragment);
            endFragment = null;
        }
        LiveRoom ret;
        if (roomViewModel.isSingleRoomMode() && user.getServerId() > 0) {
            ret = new LiveRoom();
            ret.setRoomId(user.getIdx());
            ret.setServerId(user.getServerId());
            ret.setUserIdx(user.getIdx());
            ret.setAnchorName(user.getNickname());
            ret.setSmallPic(user.getPhoto());
            ret.setBigPic(user.getPhoto());
            ret.setFlv(user.getLiveFlv());
            ret.setStarLevel(ret.getStarLevel());
            switchRoom(ret);
        } else {
            ret = roomViewModel.getAnchor();
            ret.setUserIdx(user.getIdx());
            ret.setAnchorName(user.getNickname());
            ret.setSmallPic(user.getPhoto());
            ret.setBigPic(user.getPhoto());
            ret.setFlv(user.getLiveFlv());
            if (roomDetailFragment != null) {
                roomDetailFragment.switchToAnchor(user);
            }
        }
        // Adds a player whenever none is held after either branch, using the room chosen above.
        if (multiRoomFragment == null) {
            showMultiRoomFragment(ret);
        }
    }

    /**
     * Volume goes to the player's setFireProgress; ignored without a player.
     */
    public void setMultiRoomVolume(float volume) {
        if (multiRoomFragment != null) {
            multiRoomFragment.setFireProgress(volume);
        }
    }

    /**
     * Takes down the broadcast state and socket room but does not finish the activity; called
     * directly and 1500 ms after scheduleStopLive.
     */
    private void stopLive() {
        roomViewModel.setLive(false);
        UserInfoHolder.get().setLed(0);
        BaseSocket.getInstance().exitRoom();
        LiveApplication.getInstance().setInBackground(false);
        LiveApplication.getInstance().resetTracker();
    }

    /**
     * Runs from onPause only when finishing. It clears the global room info and unregisters
     * EventBus and the receiver, and setting the receiver to null makes onDestroy skip its own
     * unregistering.
     */
    private void releaseResources() {
        if (roomViewModel != null) {
            roomViewModel.setLive(false);
        }
        if (endFragment != null) {
            endFragment = null;
        }
        LiveApplication.getInstance().setInBackground(false);
        LiveApplication.getInstance().setRoomInfo(null);
        LiveApplication.getInstance().setUserIdx(0L);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        // Elapsed time since onCreate, e.g. created at 1000 ms and finishing at 4500 ms logs 3500.
        long durationTime = System.currentTimeMillis() - longTimeStop;
        Analytics.logFirstInRoom(durationTime);
    }

    /**
     * Inner receiver that reads and writes the activity's fields directly, including
     * skipNextNetworkChange.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isNetworkConnected = NetworkUtils2.isNetworkAvailable(context);
            // On a connected state the player resumes and the stream fragment starts monitoring;
            // on a disconnected state a toast appears and any "WaitDialog" loading dialog in the
            // top layer is dismissed.
            if (isNetworkConnected) {
                if (skipNextNetworkChange) {
                    skipNextNetworkChange = false;
                    return;
                }
                if (multiRoomFragment != null) {
                    multiRoomFragment.resumePlayback();
                }
                if (videoFragment != null) {
                    videoFragment.monitorNetwork();
                }
            } else {
                ToastUtils.showShortResource(R.string.tm);
                if (roomDetailFragment != null && roomDetailFragment.isAdded()) {
                    // The loading dialog lives in the child fragment manager of the main
                    // fragment's top layer; nothing is done if there is no top layer.
                    Fragment fragment = roomDetailFragment.getTopLayerFragment();
                    if (fragment == null) {
                        return;
                    }
                    fragment = fragment.getChildFragmentManager().findFragmentByTag("WaitDialog");
                    if (fragment instanceof LoadingDialog) {
                        ((LoadingDialog) fragment).dismissAllowingStateLoss();
                    }
                }
            }
        }
    }


    /**
     * A room with the same anchor as the one being watched is ignored; any other goes through the
     * AnchorCursor handler, which blocks switching while broadcasting.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("enter_room")) {
            LiveRoom room = intent.getParcelableExtra("enter_room");
            if (room.getUserIdx() == roomViewModel.getWatchAnchorId()) {
                return;
            }
            onEvent(new AnchorCursor(room));
        }
    }


    /**
     * Also invoked directly by the back key. When not live, or while the application's
     * in-background flag is false (it is set in the type 20003 / liveType 1 branch), stopLive runs
     * at once; otherwise the broadcast ends either automatically or after confirmation.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(AutoExitConfig config) {
        if (!roomViewModel.isLive() || !LiveApplication.getInstance().isInBackground()) {
            stopLive();
            return;
        }
        if (config.isAutoExit()) {
            scheduleStopLive();
        } else {
            ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.p6));
            dialog.setOnClickListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    // Only the value -1 from the dialog schedules the stop; any other value leaves
                    // the broadcast running.
                    if (integer.intValue() == -1) {
                        scheduleStopLive();
                    }
                    return null;
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnchorCursor anchorCursor) {
        // Switching rooms is refused with a toast while broadcasting; the null check comes after
        // this, so a null cursor while live still shows the toast.
        if (roomViewModel.isLive()) {
            ToastUtils.showShortResource(R.string.pa);
            return;
        }
        if (anchorCursor == null) {
            return;
        }
        // A second switch before the first one's delayed enter fires cancels that enter, so only
        // the latest room is entered.
        if (entering) {
            CommonUtils.disposeAll(mDisposable2);
        }
        entering = true;
        this.fromIdx = anchorCursor.getFromIdx();
        switchRoom(anchorCursor.getAnchor());
    }

    /**
     * Stops the PK and the mic and pauses pushing right away, then calls stopLive after 1500 ms; a
     * type 20015 close for the watched anchor disposes this timer after showing the end page.
     */
    private void scheduleStopLive() {
        walletViewModel.respondPk();
        BaseSocket.getInstance().downPhone();
        roomViewModel.setLive(false);
        if (videoFragment != null) { // 结束直播，停止直播推流内容
            videoFragment.pauseStreaming();
        }

        mDisposable1 = io.reactivex.rxjava3.core.Completable.timer(1500L, TimeUnit.MILLISECONDS).toObservable().to(RxLife.toMain(this)).subscribe(value -> { }, error -> { }, () -> {
            stopLive();
        });
    }

    /**
     * Central router for socket events. Cases that return instead of break behave the same,
     * because nothing follows the switch. Unlisted types are forwarded unchanged to the main
     * fragment.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LiveApplication application = (LiveApplication) getApplication();
        UserInfoHolder currentSession = UserInfoHolder.get();
        // Without a logged-in session every message is ignored.
        if (currentSession == null) {
            return;
        }
        int msgType = event.getMsgType();
        Object msgContent = event.getMsgContent();
        switch (msgType) {
            // Type 20003 carries an Integer liveType. The event is forwarded before the per-type
            // handling, and room data is cleared first when the application's in-background flag
            // is set.
            case 20003: {
                if (application.isInBackground()) {
                    roomViewModel.clearRoomData();
                }
                dispatchToMain(msgType, msgContent);
                int liveType = (Integer) msgContent;
                LiveRoom currentRoom = roomViewModel.getAnchor();
                if (liveType == 5) {
                    showToast(getString(R.string.bj));
                    LiveApplication.getInstance().resetTracker();
                } else if (liveType == 4) {
                    showToast(getString(R.string.nx));
                    LiveApplication.getInstance().resetTracker();
                } else if (liveType == 2) {
                    if (!roomViewModel.isLive()) {
                        // liveType 2 shows the end page only for viewers; a broadcaster keeps the
                        // stream fragment.
                        showLiveEnd(null);
                    }
                } else if (liveType == 6) {
                    // liveType 6 opens the AdminAddDialog, whose confirm re-enters the room, and
                    // posts ActionRequest(1); liveType 7 only asks an open AdminAddDialog to show
                    // its hint.
                    showShareDialog();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ActionRequest(1));
                } else if (liveType == 7) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(AdminAddDialog.class.getName());
                    if (fragment instanceof AdminAddDialog) {
                        ((AdminAddDialog) fragment).showHint();
                    }
                } else if (liveType == 1) { // 执行进房操作
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(AdminAddDialog.class.getName());
                    if (fragment instanceof AdminAddDialog) {
                        ((AdminAddDialog) fragment).dismiss();
                    }
                    // Setting this flag changes how the AutoExitConfig handler responds from here
                    // on.
                    application.setInBackground(true);
                    // One-shot: the source room is reported once, then reset so a later enter does
                    // not report it again.
                    if (fromIdx > 0L) {
                        BaseSocket.getInstance().travelWormhole(fromIdx);
                        fromIdx = 0L;
                    }
                    // Viewers announce their entry with the anchor and their own idx; a
                    // broadcaster instead publishes any notice stored through setPendingNotice.
                    if (!roomViewModel.isLive()) {
                        BaseSocket.getInstance().showEnterLiveRoom(-1L, currentRoom.getUserIdx(), currentSession.getIdx(), 0);
                    } else {
                        if (mNotice != null) {
                            BaseSocket.getInstance().setRoomNotice(UserInfoHolder.get().getRoomId(), mNotice);
                        }
                    }
                }
                break;
            }

            // The first loop copies the current user's own led from the list into the session and
            // stops at the first match; the list is then filtered in place, removing hidden users,
            // before it is stored.
            case 20004: {    // 房间内所有用户
                List<UserInfo> userList = (List<UserInfo>) msgContent;
                for (UserInfo user : userList) {
                    if (user.getIdx() == currentSession.getIdx()) {
                        UserInfoHolder.get().setLed(user.getLed());
                        break;
                    }
                }
                Iterator<UserInfo> iter = userList.iterator();
                while (iter.hasNext()) {
                    UserInfo user = iter.next();
                    if (user.needHide()) {
                        iter.remove();
                    }
                }
                roomViewModel.addRoomUser(userList);
                dispatchToMain(msgType, 0);
                int newUserLed = currentSession.getLed();
                // Runs unless the session led is 100, 110 or 120 or its level is 130: offline
                // anchors are removed except the watched one, e.g. led 50 and level 10 prune,
                // while led 110 keeps them all.
                if (newUserLed != 100 && newUserLed != 110 && newUserLed != 120 && currentSession.getLevel() != 130) {
                    List<UserInfo> anchorList = roomViewModel.getAnchorList();
                    iter = anchorList.iterator();
                    while (iter.hasNext()) {
                        UserInfo user = iter.next();
                        if (user.getIdx() == roomViewModel.getWatchAnchorId() || user.getOnline() != 0) {
                            continue;
                        }
                        iter.remove();
                    }
                    dispatchToMain(4, null);
                }
                break;
            }

            case 20005: {    // 用户进场
                // Hidden users are never added; event 3 is sent only when addRoomUser reports a
                // change, so a duplicate entry is silent.
                UserInfo user = (UserInfo) msgContent;
                if (user.needHide()) {
                    return;
                }
                if (roomViewModel.addRoomUser(user)) {
                    dispatchToMain(3, null);
                }
                break;
            }
            case 20006: {    // 用户离场
                // Content is the leaving user's idx as a Long; event 3 only if that user was
                // present.
                long userIdx = (Long) msgContent;
                if (roomViewModel.removeRoomUser(userIdx)) {
                    dispatchToMain(3, null);
                }
                break;
            }

            // Types 20007 and 20013 share one path. A type 0 chat from someone not in the room
            // user list is dropped, and one from a known user is filled in with that user's
            // display details.
            case 20007:
            case 20013: {
                ChatMessage message = (ChatMessage) msgContent;
                int chatType = message.getType();
                if (chatType == 0) {
                    UserInfo user = roomViewModel.findRoomUserById(message.getFromUserIdx());
                    if (user == null) {
                        return;
                    }
                    message.setFromUserName(user.getNickname());
                    message.setFromLevel(user.getLevel());
                    message.setFromGrandLevel(user.getGrandLevel());
                    message.setFromGuard(user.getGuard());
                }
                // Type 277 is also stored as the MicRequestViewModel notice and then continues as
                // a normal chat; type 278 goes out as event 11 and is not stored.
                if (chatType == 277) {
                    MicRequestViewModel requestViewModel = new ViewModelProvider(this).get(MicRequestViewModel.class);
                    requestViewModel.setNotice(message.getContent());
                }
                if (chatType == 278) {
                    dispatchToMain(11, message);
                    break;
                }
                // Event 5 carries the message only when addChat accepted it.
                if (roomViewModel.addChat(message)) {
                    dispatchToMain(5, message);
                }
                break;
            }
            case 20009: {
                // A gift is dropped when the current user is not among room users, when the sender
                // idx is 0 or below, when in non-single mode it targets a star other than the
                // watched anchor, or when its id is not in the gift cache.
                if (roomViewModel.findRoomUserById(UserInfoHolder.get().getIdx()) == null) {
                    return;
                }
                GiftRecord gift = (GiftRecord) msgContent;
                if (gift.getFromUserIdx() <= 0L) {
                    return;
                }
                if (!roomViewModel.isSingleRoomMode() && gift.getStarIdx() != 0L
                        && gift.getStarIdx() != roomViewModel.getWatchAnchorId()) {
                    return;
                }
                GiftRecord cachedGift = GiftCache.getInstance().findGiftById(gift.getGiftId());
                if (cachedGift == null) {
                    return;
                }
                // Price, names, icons and effects come from the cached gift, not from the socket
                // record.
                gift.setPrice(cachedGift.getPrice());
                gift.setHotIcon(cachedGift.getHotIcon());
                gift.setName(cachedGift.getName());
                gift.setUnit(cachedGift.getUnit());
                gift.setActiveSvga(cachedGift.getActiveSvga());
                int giftType = gift.getGiftType();
                // 开启特效时，大礼物走动画队列
                if (PrefsHelper.readBoolean("switch_effect", true) && (giftType == 2 || giftType == 4)) {
                    gift.setGiftCartoon(cachedGift.getGiftCartoon());
                    gift.setAudio(cachedGift.getAudio());
                    roomViewModel.addBigGift(gift);
                    dispatchToMain(20043, gift);
                    break;
                }
                dispatchToMain(msgType, gift);
                break;
            }

            case 20010: {  // 主播上线通知
                StreamInfo stream = (StreamInfo) msgContent;
                // The anchor is looked up in both the anchor list and the room users. A room user
                // not yet listed as an anchor becomes one; an existing anchor takes the room
                // user's led. If neither list has the id, nothing changes.
                UserInfo anchor = roomViewModel.findAnchorById(stream.getToIdx());
                UserInfo user = roomViewModel.findRoomUserById(stream.getToIdx());
                if (user != null) {
                    if (anchor != null)
                        anchor.setLed(user.getLed());
                    else {
                        roomViewModel.addAnchor(user);
                        anchor = user;
                    }
                }
                if (anchor != null) {
                    anchor.setOnline(1);
                    anchor.setLiveFlv(stream.getPlayFlv());
                    anchor.setAudioOn(true);
                    // An anchor with led 0 is given 50 when it goes online.
                    if (anchor.getLed() == 0) {
                        anchor.setLed(50);
                    }
                    // A public stream makes this anchor the public-mic holder and updates the main
                    // fragment; a non-public one only clears its own flag.
                    if (stream.isPublic()) {
                        anchor.setPublicMic(true);
                        roomViewModel.setPublicAnchor(anchor);
                        if (roomDetailFragment != null) {
                            roomDetailFragment.updatePublicAnchor(anchor);
                        }
                    } else {
                        anchor.setPublicMic(false);
                    }
                    roomViewModel.sortAnchorList();
                    dispatchToMain(4, null);
                }
                break;
            }

            case 20012:
                handleShowMessage((ValuePair) msgContent);
                break;

            case 20015: { // 关闭房间
                LiveStats liveStats = (LiveStats) msgContent;
                long anchorId = liveStats.getAnchorId();
                // The current user, as the closed anchor, is told who closed the room, by nickname
                // when the closer is a known room user, otherwise by raw idx.
                if (anchorId == currentSession.getIdx() && anchorId != liveStats.getFromIdx()) {
                    UserInfo fromUser = roomViewModel.findRoomUserById(liveStats.getFromIdx());
                    if (fromUser != null) {
                        showToast(getString(R.string.p5, fromUser.getNickname()));
                    } else {
                        showToast(getString(R.string.p5, String.valueOf(liveStats.getFromIdx())));
                    }
                }
                UserInfo anchor = roomViewModel.findAnchorById(anchorId);
                if (anchor != null) {
                    int newUserLed = currentSession.getLed();
                    // Same privilege test as type 20004: privileged sessions keep the closed
                    // anchor listed as offline, and others drop it.
                    if (newUserLed == 100 || newUserLed == 110 || newUserLed == 120 || currentSession.getLevel() == 130) {
                        anchor.setOnline(0);
                        anchor.setAudioOn(false);
                        roomViewModel.sortAnchorList();
                    } else {
                        roomViewModel.removeAnchor(anchor);
                    }
                    dispatchToMain(4, null);
                }

                UserInfo publicAnchor = roomViewModel.getPublicAnchor();
                // The public-mic slot is freed if the closed anchor held it.
                if (publicAnchor != null && publicAnchor.getIdx() == anchorId) {
                    publicAnchor.setPublicMic(false);
                    roomViewModel.setPublicAnchor(null);
                    roomViewModel.sortAnchorList();
                    if (roomDetailFragment != null) {
                        roomDetailFragment.updatePublicAnchor(null);
                    }
                }

                // Only the watched anchor's close shows the end page, and it cancels a pending
                // delayed stopLive from scheduleStopLive.
                if (anchorId == roomViewModel.getWatchAnchorId()) {
                    showLiveEnd(liveStats);
                    CommonUtils.disposeAll(mDisposable1);
                }
                break;
            }
            case 20016: { // 主播在线列表
                LiveRoom liveRoom = roomViewModel.getAnchor();
                // A broadcaster answers the anchor list by inviting its own stream up, with flag 1
                // when another public anchor is online, and passes the stream key's bytes in the
                // platform default charset.
                if (roomViewModel.isLive()) {
                    UserInfo publicAnchor = roomViewModel.getPublicAnchor();
                    boolean publicOpened = publicAnchor != null && publicAnchor.getOnline() > 0;
                    if (publicOpened) {
                        showToast(getString(R.string.pd));
                    }
                    int voice = roomViewModel.getLiveType();
                    BaseSocket.getInstance().inviteUpPhone(currentSession.getIdx(), publicOpened ? 1 : 0,
                            currentSession.getRtmpId(), currentSession.getLiveId(), voice,
                            streamKey.getBytes());
                }

                FamilyInfo2 anchorInfo = (FamilyInfo2) msgContent;
                List<UserInfo> anchors = anchorInfo.getAnchorList();
                roomViewModel.addAnchor(anchors);
                UserInfo currentAnchor = null;
                // If several anchors report the public mic, the last one in list order becomes the
                // public anchor; currentAnchor is the watched anchor, but only when it is online.
                for (UserInfo u : anchors) {
                    if (u.isPublicMic()) {
                        roomViewModel.setPublicAnchor(u);
                    }
                    if (u.getIdx() == roomViewModel.getWatchAnchorId() && u.getOnline() != 0) {
                        currentAnchor = u;
                    }
                }
                roomViewModel.sortAnchorList();
                if (!roomViewModel.isLive()) {
                    if (currentAnchor == null) {
                        if (findOnlineAnchor(roomViewModel) != null
                                && !LiveApplication.getInstance().getRoomInfo().isOffline()) {
                            roomViewModel.getWatchAnchorId();
                        }
                    } else {
                        // Online value 2 shows the player's pause state; the stream is switched
                        // only when the new FLV URL is non-empty and differs from the room's
                        // current one after rawText.
                        if (currentAnchor.getOnline() == 2) {
                            if (multiRoomFragment != null) {
                                multiRoomFragment.showPause();
                            }
                        }
                        int bgImg;
                        String newUrl = TextFormatUtils.rawText(currentAnchor.getLiveFlv());
                        String oldUrl = TextFormatUtils.rawText(liveRoom.getFlv());
                        if (CommonUtils.isNotEmptyText(newUrl) && !newUrl.equals(oldUrl)) {
                            switchLiveStream(currentAnchor);
                        }
                        // The window background follows the anchor's type: the voice image for
                        // voice anchors, the other image otherwise.
                        if (currentAnchor.isVoiceType()) {
                            bgImg = R.mipmap.h;
                        } else {
                            bgImg = R.mipmap.a;
                        }
                        getWindow().setBackgroundDrawableResource(bgImg);
                        roomViewModel.setWatchAnchorId(currentAnchor.getIdx());
                    }
                }
                // The main fragment gets the raw list under 20016 and then event 40, in that
                // order.
                dispatchToMain(msgType, msgContent);
                dispatchToMain(40, null);
                break;
            }
            case 20018: {
                UserInfo anchor = (UserInfo) msgContent;
                // Online 0 removes the anchor and frees the public mic if it held it; otherwise
                // the anchor takes the room user's led, is added and sorted, and may become the
                // public anchor. Event 4 follows in both cases.
                if (anchor.getOnline() == 0) {
                    roomViewModel.removeAnchor(anchor.getIdx());
                    UserInfo publicAnchor = roomViewModel.getPublicAnchor();
                    if (publicAnchor != null && publicAnchor.getIdx() == anchor.getIdx()) {
                        publicAnchor.setPublicMic(false);
                        roomViewModel.setPublicAnchor(null);
                        roomViewModel.sortAnchorList();
                        if (roomDetailFragment != null) {
                            roomDetailFragment.updatePublicAnchor(null);
                        }
                    }
                } else {
                    UserInfo roomUser = roomViewModel.findRoomUserById(anchor.getIdx());
                    if (roomUser != null) {
                        anchor.setLed(roomUser.getLed());
                    }
                    roomViewModel.addAnchor(anchor);
                    roomViewModel.sortAnchorList();
                    if (anchor.isPublicMic()) {
                        roomViewModel.setPublicAnchor(anchor);
                        if (roomDetailFragment != null) {
                            roomDetailFragment.updatePublicAnchor(anchor);
                        }
                    }
                }
                dispatchToMain(4, null);
                break;
            }
            case 20026: {
                // Content is a Long user idx; a type 276 chat is synthesised from that room user's
                // details with a fixed text, and unknown users are ignored.
                long idx = (Long) msgContent;
                UserInfo userInfo = roomViewModel.findRoomUserById(idx);
                if (userInfo != null) {
                    ChatMessage message = new ChatMessage(276);
                    message.setFromLevel(userInfo.getLevel());
                    message.setFromUserIdx(userInfo.getIdx());
                    message.setFromUserName(userInfo.getNickname());
                    message.setContent(getString(R.string.pr));
                    message.setFromGrandLevel(userInfo.getGrandLevel());
                    message.setFromGuard(userInfo.getGuard());
                    if (roomViewModel.addChat(message)) {
                        dispatchToMain(5, null);
                    }
                }
                break;
            }
            case 20027: {   // 踢出直播间
                KickOutInfo kickOutInfo = (KickOutInfo) msgContent;
                long kickerIdx = kickOutInfo.getFromIdx();
                long userIdx = kickOutInfo.getKickOutIdx();
                // If the current user is the one kicked, a long toast names the kicker as
                // "nickname(idx:N)", or leaves it blank when the kicker is unknown, then stopLive
                // runs; otherwise the kicked user is removed from the room list.
                if (userIdx == currentSession.getIdx()) {
                    UserInfo user = roomViewModel.findRoomUserById(kickerIdx);
                    String text = getString(R.string.v_, user != null ? (user.getNickname() + "(idx:" + user.getIdx() + ")") : "");
                    showToastWithDuration(text, Toast.LENGTH_LONG);
                    stopLive();
                    return;
                }
                if (roomViewModel.removeRoomUser(userIdx)) {
                    KeyboardUtils.hideKeyboard(this);
                    dispatchToMain(3, null);
                }
                break;
            }

            case 20030: {   // 主播是否开麦
                // Pair of (Long anchor idx, Boolean mic on); the anchor order is re-sorted because
                // audio state takes part in it.
                ValuePair pair = (ValuePair) msgContent;
                long anchorIdx = (Long) pair.getFirst();
                UserInfo anchor = roomViewModel.findAnchorById(anchorIdx);
                if (anchor != null) {
                    anchor.setAudioOn((Boolean) pair.getSecond());
                    roomViewModel.sortAnchorList();
                    dispatchToMain(4, null);
                }
                break;
            }
            case 20031: { // 主播暂停拉流
                // Ignored while no player is held or while the end page is showing; only the
                // watched anchor counts. Pause value 1 pauses, and any other value resumes
                // playback.
                if (multiRoomFragment == null || endFragment != null) {
                    return;
                }
                ValuePair pair = (ValuePair) msgContent;
                int pause = (Integer) pair.getSecond();
                if (((Long) pair.getFirst()).longValue() == roomViewModel.getWatchAnchorId()) {
                    if (pause == 1) {
                        multiRoomFragment.showPause();
                        break;
                    }
                    multiRoomFragment.resumePlayback();
                }
                break;
            }

            case 20032: {
                // Pair of (Long anchor idx, Long cash count, Long coin count); event 8 is sent
                // only for the watched anchor.
                ValuePair coin = (ValuePair) msgContent;
                long userIdx = (Long) coin.getFirst();
                UserInfo anchor = roomViewModel.findAnchorById(userIdx);
                if (anchor != null) {
                    if (event.getMsgType() == 20032) {
                        anchor.setCashCount((Long) coin.getSecond());
                        anchor.setLsCoin((Long) coin.getThird());
                    } else {
                        anchor.setBabyCount((Integer) coin.getSecond());
                    }
                    if (userIdx == roomViewModel.getWatchAnchorId()) {
                        dispatchToMain(8, anchor);
                    }
                }
                break;
            }
            case 20035: {
                UserGradeInfo gradeInfo = (UserGradeInfo) msgContent;
                long byIdx = gradeInfo.getToId();
                ChatMessage message = new ChatMessage(280);
                message.setFromUserIdx(gradeInfo.getUserId());
                message.setFromUserName(gradeInfo.getUserNickname());
                message.setFromGrandLevel(gradeInfo.getUserGradeLevel());
                message.setToUserIdx(byIdx);
                // The text differs depending on whether the current user is the target of the
                // grade change.
                if (byIdx == currentSession.getIdx()) {
                    message.setContent(getString(R.string.ce));
                } else {
                    message.setContent(getString(R.string.cd));
                }
                if (roomViewModel.addChat(message)) {
                    dispatchToMain(5, null);
                }
                break;
            }
            case 20036: { // 切换到公麦
                // Content is an Integer widened to long; an unknown anchor ends handling.
                long anchorIdx = (Integer) msgContent;
                UserInfo anchor = roomViewModel.findAnchorById(anchorIdx);
                if (anchor == null) {
                    return;
                }
                UserInfo publicAnchor = roomViewModel.getPublicAnchor();

                // While broadcasting, one toast is shown when the current user becomes the public
                // anchor and a different one when the current user loses the public mic.
                if (roomViewModel.isLive()) {
                    long userIdx = currentSession.getIdx();
                    if (anchor.getIdx() == userIdx) {
                        ToastUtils.showShortResource(R.string.qd);
                    } else {
                        if (publicAnchor != null && publicAnchor.getIdx() == userIdx) {
                            ToastUtils.showShortResource(R.string.ip);
                        }
                    }
                }
                // Nothing changes when this anchor already holds the public mic; otherwise the old
                // holder's flag is cleared before the new holder is stored and the list is
                // re-sorted.
                if (!anchor.equals(publicAnchor)) {
                    anchor.setPublicMic(true);
                    if (publicAnchor != null) {
                        publicAnchor.setPublicMic(false); // 原公麦下麦
                    }
                    roomViewModel.setPublicAnchor(anchor);
                    if (roomDetailFragment != null) {
                        roomDetailFragment.updatePublicAnchor(anchor);
                    }
                    roomViewModel.sortAnchorList();
                    dispatchToMain(4, null);
                }
                break;
            }
            case 20037: {
                UserTargetRequest param = (UserTargetRequest) msgContent;
                UserInfo user = roomViewModel.findRoomUserById(param.getUserIdx());
                if (user == null) {
                    return;
                }
                // The stored channel is shown later by type 40026 in the entry chat when the
                // current user is the owner.
                user.setFromChannel(param.getFromChannel());
                break;
            }
            case 20038: {
                RoomShareInfo shareInfo = (RoomShareInfo) msgContent;
                // Only applies to the watched anchor; a viewer who is the share's user triggers
                // ActionRequest(2), and the enter-failed flag is cleared in both modes.
                if (shareInfo.getNextAnchorId() != roomViewModel.getWatchAnchorId()) {
                    return;
                }
                if (!roomViewModel.isLive()) {
                    if (shareInfo.getUserIdx() == UserInfoHolder.get().getIdx()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionRequest(2));
                    }
                }
                roomViewModel.setEnterFailed(false);
                break;
            }
            case 20040: {
                if (endFragment != null) {
                    return;
                }
                RedItem redItem = (RedItem) msgContent;
                break;
            }
            case 20047: {
                UserGrade userGrade = (UserGrade) msgContent;
                UserInfo userInfo = roomViewModel.findRoomUserById(userGrade.getUserIdx());
                // Only a known room user is updated; if it is the current user, a LevelInfo with
                // its experience values is posted on the EventBus.
                if (userInfo != null) {
                    userInfo.setGrandLevel(userGrade.getGradeLevel());
                    if (currentSession.getIdx() == userInfo.getIdx()) {
                        LevelInfo info = new LevelInfo();
                        info.setGradeLevel(userInfo.getGrandLevel());
                        info.setCurExp(userGrade.getCurExp());
                        info.setNextExp(userGrade.getNextExp());
                        org.greenrobot.eventbus.EventBus.getDefault().post(info);
                    }
                }
                break;
            }
            case 20052: {
                ValuePair pair = (ValuePair) msgContent;
                long targetIdx = (Long) pair.getFirst();
                long senderIdx = (Long) pair.getSecond();
                // Only a pair aimed at the current user is handled, and both users must be known
                // room users, otherwise handling ends without a chat.
                if (targetIdx == UserInfoHolder.get().getIdx()) {
                    UserInfo target = roomViewModel.findRoomUserById(targetIdx);
                    UserInfo sender = roomViewModel.findRoomUserById(senderIdx);
                    if (target != null && sender != null) {
                        ChatMessage message = new ChatMessage();
                        message.setFromUserIdx(senderIdx);
                        message.setFromUserName(sender.getNickname());
                        message.setFromLevel(sender.getLevel());
                        message.setFromGrandLevel(sender.getGrandLevel());
                        message.setToUserIdx(targetIdx);
                        message.setContent(getString(R.string.pe));
                        if (roomViewModel.addChat(message)) {
                            dispatchToMain(5, null);
                        }
                        break;
                    }
                    return;
                }
                break;
            }
            case 20080: {
                LiveInfo liveInfo = (LiveInfo) msgContent;
                // A new live URL creates a fresh stream key, so the URL pushed to is different
                // from the previous one.
                UserInfoHolder.get().setLiveUrl(liveInfo.getLiveUrl());
                refreshLiveUrl();
                isVideoPlaying();
                break;
            }
            case 30001:
                showRedPacketDialog((UserRankInfo) event.getMsgContent());
                break;
            case 40000:
            case 40001:
            case 40002:
            case 40003: {
                // Dropped while a room switch started by an AnchorCursor is waiting for its
                // delayed enterRoom.
                if (entering) {
                    return;
                }
                dispatchToMain(msgType, event.getMsgContent());
                break;
            }
            // Consumed without forwarding, so the default branch does not pass it on.
            case 40016:
                break;
            case 40026: {  // 进场通知
                AnchorIndex index = (AnchorIndex) msgContent;
                long ownerId = index.getAnchorIdx();
                UserInfo user = roomViewModel.findRoomUserById(index.getIdx());
                if (user == null) {
                    return;
                }
                // The user's star idx is recorded even for another anchor's room; only entries to
                // the watched anchor's room continue.
                user.setStarUserIdx(index.getAnchorIdx());
                if (index.getAnchorIdx() != roomViewModel.getWatchAnchorId()) {
                    return;
                }
                dispatchToMain(msgType, msgContent);

                // Because && binds tighter than ||, this reads (short id and not super manager) or
                // guard or super VIP; these users get event 13 with their entry info instead of a
                // chat line.
                if ((user.isShortId() && !user.isSuperManager() || user.isGuard() || user.isSuperVip())
                        && ownerId == roomViewModel.getWatchAnchorId()) {
                    user.setEnterInfo(index);
                    dispatchToMain(13, user);
                    return;
                }
                ChatMessage chatMessage = new ChatMessage(275);
                chatMessage.setFromUserIdx(user.getIdx());
                chatMessage.setFromUserName(user.getNickname());
                chatMessage.setFromLevel(user.getLevel());
                chatMessage.setFromGrandLevel(user.getGrandLevel());
                chatMessage.setFromGuard(user.getGuard());

                // When the current user owns the room, the entry chat carries the user's channel
                // and is addressed to the owner; others see the generic entry text.
                if (ownerId == currentSession.getIdx()) {
                    chatMessage.setFromChannel(user.getFromChannel());
                    chatMessage.setToUserIdx(ownerId);
                    chatMessage.setContent(getString(R.string.p7));
                } else {
                    chatMessage.setContent(getString(R.string.a3a));
                }
                if (roomViewModel.addChat(chatMessage)) {
                    dispatchToMain(5, null);
                }
                break;
            }
            case 40027:
                // Resumes pushing only while broadcasting and only with a stream fragment.
                if (roomViewModel.isLive()) {
                    if (videoFragment != null) {
                        videoFragment.resumePushStream();
                    }
                }
                break;
            case 50002: {
                PkStartInfo pkInfo = (PkStartInfo) msgContent;
                // A broadcaster joins a PK channel keyed by the two concatenated ids; a viewer's
                // player starts the opponent's stream.
                if (roomViewModel.isLive()) {
                    updateChatKey("" + pkInfo.getFromIdx() + pkInfo.getToIdx());
                } else {
                    if (multiRoomFragment != null) {
                        multiRoomFragment.startPlayback(pkInfo.getOtherId(), pkInfo.getOtherFlv());
                    }
                }
                dispatchToMain(msgType, msgContent);
                break;
            }
            case 50004: {
                // Uses the same concatenated-id key format as the start, so the channel that was
                // joined is the one left; a viewer's player resets its layout.
                if (roomViewModel.isLive()) {
                    PkEnd pkEnd = (PkEnd) msgContent;
                    leaveChannel("" + pkEnd.getFromId() + pkEnd.getToId());
                } else {
                    if (multiRoomFragment != null) {
                        multiRoomFragment.resetLayout(true);
                    }
                }
                dispatchToMain(msgType, msgContent);
                break;
            }
            case 50006: {
                // The cast compiles only because PkMatchInfo is a PkStartInfo.
                PkStartInfo pkInfo = (PkMatchInfo) msgContent;
                // Only a broadcaster joins the channel on a match; the event is forwarded in both
                // modes.
                if (roomViewModel.isLive()) {
                    updateChatKey("" + pkInfo.getFromIdx() + pkInfo.getToIdx());
                }
                dispatchToMain(msgType, msgContent);
                break;
            }
            case 50100: {
                AnchorNotice notice = (AnchorNotice) msgContent;
                // Shown only to a broadcaster, and only when the notice is for the current user.
                if (roomViewModel.isLive() && notice.getAnchorId() == UserInfoHolder.get().getIdx()) {
                    AnchorNoticeDialog noticeDialog = new AnchorNoticeDialog();
                    noticeDialog.setNotice(notice);
                    noticeDialog.show(getSupportFragmentManager());
                }
                break;
            }
            case 50202: {
                String levelStr = AppConfig.getInstance().getConfig(ConfigType.SHOW_GOLDEN_EGG);
                // The threshold comes from config and goes through Integer.parseInt, so a
                // non-numeric value throws; with e.g. threshold "10", grade 12 shows the chat line
                // and grade 9 does not.
                if (UserInfoHolder.get().getGradeLevel() >= Integer.parseInt(levelStr)) {
                    GiftChatInfo giftChatInfo = (GiftChatInfo) msgContent;
                    GiftRecord gift = GiftCache.getInstance().findGiftById(giftChatInfo.getGiftId());
                    if (gift != null) {
                        giftChatInfo.setGiftName(gift.getName());
                        giftChatInfo.setGiftPrice(gift.getPrice());
                        ChatMessage chatMessage = new ChatMessage(giftChatInfo);
                        if (roomViewModel.addChat(chatMessage)) {
                            dispatchToMain(5, null);
                        }
                    }
                }
                break;
            }
            case 50300: {
                RedPackageCountdown rpc = (RedPackageCountdown) msgContent;
                // A countdown of 0 opens the red envelope; the countdown is forwarded as 50300 in
                // every case.
                if (rpc.getCountdown() == 0) {
                    showRedEnvelope(rpc.getRedId());
                }
                dispatchToMain(50300, msgContent);
                break;
            }
            case 50400: {
                TaskList result = (TaskList) msgContent;
                // Activity-scoped TaskViewModel, so the task list lands in the same instance other
                // lookups in this activity read.
                TaskViewModel viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
                viewModel.updateTasks(result.getTaskList());
                break;
            }
            case 50401: {
                TaskViewModel viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
                viewModel.claimReward((Integer) msgContent);
                break;
            }
            case 50406:
                showGiftAnimation((GiftSendInfo) msgContent);
                break;
            case 60004:
                roomViewModel.setBillingType((Integer) msgContent);
                break;
            default:
                dispatchToMain(event.getMsgType(), event.getMsgContent());
                break;
        }
    }


    /**
     * 展示倒计时红包弹窗
     */
    private void showRedEnvelope(int redId) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(RedPacketDialogFragment2.class.getName());
        // Only one envelope dialog at a time, found by the class-name tag; the main fragment's top
        // layer is refreshed before showing.
        if (fragment != null) {
            return;
        }
        if (roomDetailFragment != null) {
            roomDetailFragment.refreshTopLayer();
        }
        RedPacketDialogFragment2.newInstance(redId).show(getSupportFragmentManager());
    }


    /**
     * 关闭红包弹窗
     */
    private void closeRedEnvelope() {
        // Called on every room switch so an envelope from the old room does not stay on screen.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(RedPacketDialogFragment2.class.getName());
        if (fragment instanceof RedPacketDialogFragment2) {
            ((RedPacketDialogFragment2) fragment).dismiss();
        }
    }

    /**
     * The RTMP URL goes to the socket as bytes in the platform default charset, tagged with its
     * rtmp id.
     */
    private static void pushStreamUrl(RtmpInfo rtmpInfo) {
        byte[] content = rtmpInfo.getRtmpUrl().getBytes();
        BaseSocket.getInstance().changeLiveStreamUrl(rtmpInfo.getRtmpId(), content);
    }

    /**
     * 再次推流
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RtmpInfo rtmpInfo) {
        // newUrl fills every "%s" with streamKey; afterwards the info object's URL is replaced
        // with the key itself, which is what pushStreamUrl sends 4000 ms later.
        String newUrl = rtmpInfo.getRtmpUrl().replace("%s", streamKey);
        rtmpInfo.setRtmpUrl(streamKey);
        io.reactivex.rxjava3.core.Completable.timer(4000L, TimeUnit.MILLISECONDS).toObservable().to(RxLife.toMain(this)).subscribe(value -> { }, error -> { }, () -> pushStreamUrl(rtmpInfo));
        if (videoFragment != null) {
            // Pushing restarts on the new URL right away, independent of the delayed socket
            // report.
            videoFragment.startPushAfterDelay(newUrl);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushTarget pushTarget) {
        // The push node goes to the stream fragment, which builds the push URL for it; ignored
        // without a stream fragment.
        String value = pushTarget.getPushNode();
        if (videoFragment != null) {
            videoFragment.buildPushUrlForIp(value);
        }
    }

    /**
     * 上报推流节点信息
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(SuperRef ref) {
        String version = AppUtils.getVersionName(this);
        List<String> ipList = AppUtils.getHostAddresses("push.live.example");
        if (ipList == null) {
            return;
        }
        StringBuilder ips = new StringBuilder();
        for (String ip : ipList) {
            ips.append(ip).append(";");
        }
        // IPs are joined with ";" and the trailing separator is cut, e.g. ["a", "b"] gives
        // "0,0,0,0,0,0,<version>,1.1.1,a;b".
        String value1 = "0,0,0,0,0,0," + version + ",1.1.1," + ips.substring(0, ips.length() - 1);
        BaseSocket.getInstance().sendRTMPInfo(ref.getSuperIdx(), value1.getBytes());
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ShareResult result) {
        // Acts only while the static panelState of LiveRoomFragment3 is 6; a failed or missing
        // result clears needRefresh so onResume skips the refresh.
        if (LiveRoomFragment3.panelState != 6) {
            return;
        }
        if (roomViewModel == null || result == null || !result.isSuccess()) {
            needRefresh = false;
            return;
        }
        if (roomDetailFragment != null) {
            roomDetailFragment.closePkPanel();
        }
        LiveRoom room = roomViewModel.getAnchor();
        if (result.isSuccess()) {
            // The socket is told first, then the server call is subscribed without handlers.
            BaseSocket.getInstance().shareLiveSuccess(room.getUserIdx());
            RxHttp.post("Share/ShareSucc")
                    .add("useridx", room.getUserIdx())
                    .add("shareuseridx", UserInfoHolder.get().getIdx())
                    .add("sharechannel", result.getShareChannel())
                    .toObservableString()
                    .to(RxLife.toMain(this))
                    .subscribe();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent switchEvent) {
        // Codes 272, 273 and 274 toggle camera, mirror and light; all are ignored without a stream
        // fragment.
        switch (switchEvent.getAction()) {
            case 272: {
                if (videoFragment != null) {
                    videoFragment.switchCamera();
                }
                break;
            }
            case 273: {
                if (videoFragment != null) {
                    videoFragment.switchMirror();
                }
                break;
            }
            case 274: {
                if (videoFragment != null) {
                    videoFragment.switchLight(switchEvent.isSwitchLight());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The listener is attached after show(): consult opens the anchor's article page, and confirm
     * re-enters the current room with the chosen position as the third argument.
     */
    private void showShareDialog() {
        AdminAddDialog dialog = new AdminAddDialog();
        dialog.show(getSupportFragmentManager());
        dialog.setReadOnly(false);
        dialog.setListener(new AdminAddDialog.Listener() {
            @Override
            public void onConsult() {
                LiveRoom anchor = roomViewModel.getAnchor();
                ActivityNavigationKt.launchArticleWithInfo(RoomActivity.this, anchor.getUserIdx(),
                        anchor.getAnchorName(), anchor.getSmallPic());
            }

            @Override
            public void onConfirm(int position) {
                LiveRoom anchor = roomViewModel.getAnchor();
                BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId(), position);
            }
        });
    }

    /**
     * Positive-button handler for the recharge dialog; both parameters are ignored and a new
     * RechargeFragment is shown.
     */
    private void showRechargeDialog(DialogInterface dialogInterface, int w) {
        RechargeFragment fragment = new RechargeFragment();
        fragment.show(getSupportFragmentManager());
    }

    /**
     * Starts the player on the given source id and FLV URL; ignored without a player.
     */
    public void updateMultiRoomLive(long srcIdx, String flvUrl) {
        if (multiRoomFragment != null) {
            multiRoomFragment.startPlayback(srcIdx, flvUrl);
        }
    }

    public void resetAnchorView() {
        anchorLayout.reset();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back routes into the AutoExitConfig handler with a default config; super is not called
        // and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onEvent(new AutoExitConfig());
        }
        return false;
    }


    /**
     * Overridden without calling super, so the activity writes no instance state.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }


    /**
     * First holds an Integer code and second usually the message text. Code 4 reuses a single
     * recharge dialog, re-showing it if hidden, and code 1 is shown only to viewers who are not
     * online.
     */
    private void handleShowMessage(ValuePair pair) {
        int code = (Integer) pair.getFirst();
        if (code == 4) {
            if (rechargeDialog != null) {
                if (!rechargeDialog.isShowing()) {
                    rechargeDialog.show();
                }
                return;
            }
            rechargeDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage(getString(R.string.p9))
                    .setNegativeButton(R.string.p_, null)
                    .setPositiveButton(R.string.p8, this::showRechargeDialog).create();
            rechargeDialog.setCanceledOnTouchOutside(false);
            rechargeDialog.show();
        } else if (code == 129) {
            dispatchToMain(15, (String) pair.getSecond());
        } else if (code == 150) {
            DialogHelper.showConfirmDialog(getSupportFragmentManager(), this);
        } else if (code == 1) {
            if (!roomViewModel.isLive() && !roomViewModel.isOnline()) {
                showToast((String) pair.getSecond());
            }
        } else if (code == 35) {
            // Code 35 schedules the delayed stop, while code 1000 stops at once; both show the
            // message.
            scheduleStopLive();
            showToast((String) pair.getSecond());
        } else {
            if (code == 1000) {
                stopLive();
            }
            String msg = (String) pair.getSecond();
            showToast(msg);
            // Messages containing the R.string.ep text raise event 40030; otherwise code 59 posts
            // the "showMggActivity" string on the EventBus.
            if (msg != null && msg.contains(getString(R.string.ep))) {
                dispatchToMain(40030, null);
            } else if (code == 59) {
                org.greenrobot.eventbus.EventBus.getDefault().post("showMggActivity");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 16061 re-checks camera and microphone; if both are held, setup continues as if
        // granted, otherwise the activity finishes with a toast.
        if (requestCode == 16061) {
            if (PermissionHelper.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                onCameraPermissionGranted();
            } else {
                ToastUtils.showShortResource(R.string.zy);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void onCameraPermissionGranted() {
        initAnchorFromUser();
    }


    private void onGiftIconLoaded(GiftSendInfo giftSendInfo, Drawable drawable) {
        // The icon is scaled to a 26 dp square before it is placed in the gift chat line.
        int px = DeviceUtils2.dpToPx(26.0F);
        drawable.setBounds(0, 0, px, px);
        giftSendInfo.setDrawable(drawable);
        ChatMessage chatMessage = new ChatMessage(giftSendInfo);
        if (roomViewModel.addChat(chatMessage)) {
            dispatchToMain(5, null);
        }
    }

    private void onGiftIconFailed(GiftSendInfo giftSendInfo, GiftRecord giftRecord, Throwable error) {
        // Fallback when the icon cannot be loaded: the chat line carries the gift name instead.
        giftSendInfo.setGiftName(giftRecord.getName());
        ChatMessage chatMessage = new ChatMessage(giftSendInfo);
        if (roomViewModel.addChat(chatMessage)) {
            dispatchToMain(5, null);
        }
    }

    private void showGiftAnimation(GiftSendInfo giftSendInfo) {
        // Only type 1 sends are shown, and only for gifts in the cache.
        if (giftSendInfo.getType() != 1) {
            return;
        }
        GiftRecord giftRecord = GiftCache.getInstance().findGiftById(giftSendInfo.getGiftId());
        if (giftRecord == null) {
            return;
        }
        long seconds = 3L;// 超过三秒没拉下来就放弃
        // The Glide future is waited on for at most 3 seconds on the io scheduler; a timeout or
        // load error takes the name-only fallback.
        io.reactivex.rxjava3.core.Observable.fromFuture(com.bumptech.glide.Glide.with(this).asDrawable().load(giftRecord.getIcon()).apply(new com.bumptech.glide.request.RequestOptions().circleCrop()).submit(),
                        seconds, TimeUnit.SECONDS).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).to(RxLife.<Drawable>toMain(this))
                .subscribe(drawable -> onGiftIconLoaded(giftSendInfo, drawable),
                        throwable -> onGiftIconFailed(giftSendInfo, giftRecord, throwable));
    }

    public void showLiveEnd(LiveStats liveStats) {
        // Dialogs and the recharge dialog are dismissed, event 17 is sent and the cover is reset
        // even when the end page already exists; only its creation is skipped.
        DialogHelper.dismissDialogFragments(getSupportFragmentManager());
        DialogHelper.dismissDialogs(rechargeDialog);
        dispatchToMain(17, liveStats);
        if (multiRoomFragment != null) {
            multiRoomFragment.resetCover();
        }
        if (endFragment != null) {
            return;
        }
        // The summary fragment is used only when the anchor being watched is the current user and
        // stats exist. Everyone else gets the watch-end page (app.article.WatchEndFragment).
        if (roomViewModel.getWatchAnchorId() == UserInfoHolder.get().getIdx() && liveStats != null) {
            endFragment = RoomLeaveFragment.newInstance(liveStats);
        } else {
            endFragment = new app.article.WatchEndFragment();
        }
        // Leaving live mode here means later type 20003 / liveType 2 messages show the end page
        // rather than being ignored.
        roomViewModel.setLive(false);
        endFragment.setListener(this);
        // commitNow attaches the end page synchronously, so the endFragment checks in other
        // handlers see it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_end_container, endFragment, endFragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the keyboard state on every pause; release runs only when the activity is
        // finishing, before onDestroy.
        keyboardListener.resetKeyboardState();
        if (isFinishing()) {
            releaseResources();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when releaseResources has not already done so, since that method sets
        // the receiver to null.
        if (connectivityReceiver != null) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        super.onDestroy();
    }

    public void setPendingNotice(String notice) {
        // Read in the type 20003 / liveType 1 branch while broadcasting.
        mNotice = notice;
    }

    public void leaveChannel(String uidKey) {
        if (videoFragment != null) {
            // Leaves the PK channel with the same key format used to join it; ignored without a
            // stream fragment.
            videoFragment.leaveChannel(uidKey);
        }
    }

    /**
     * Null-safe removal that tolerates state loss, used for every fragment this activity swaps
     * out.
     */
    public void removeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    private void showRedPacketDialog(UserRankInfo info) {
        // The user's own cash goes to the dialog under "red_packet_coin_count".
        int ownCash = info.getOwnCash();
        RedPacketDialog2 redPacketDialog = new RedPacketDialog2();
        Bundle bundle = new Bundle();
        bundle.putInt("red_packet_coin_count", ownCash);
        redPacketDialog.setArguments(bundle);
        redPacketDialog.show(getSupportFragmentManager());
    }

    private void showToast(String text) {
        showToastWithDuration(text, Toast.LENGTH_SHORT);
    }

    private void showToastWithDuration(String verifyDescription, int duration) {
        // Toast centred on screen; showToast uses the short duration.
        Toast toast = Toast.makeText(this, verifyDescription, duration);
        // 设置Toast居中显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
