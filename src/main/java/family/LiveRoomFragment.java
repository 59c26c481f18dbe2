/*
 * Drives the overlay of a live room: the anchor header, the online-user strip, the public and
 * reward chat lists, barrages, firework, red-packet and transfer banners, PK invites, lucky-star
 * and sticker views. Most updates arrive through dispatchEvent, which switches on an integer code
 * and casts the payload to the type that code carries. It ignores every code until initChatViews
 * has run, and whenever the fragment has no activity. State is shared through the activity-scoped
 * view models fetched in onCreate and through fields inherited from LiveRoomFragment3, such as
 * binding, the chat adapters and the keyboard flags. onViewCreated fills the header, builds the
 * lists and attaches observers; resetRoom clears per-room views on a room change; onDestroy stops
 * overlays and unregisters from the EventBus.
 */
package family;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BillingFirstVM;
import app.viewmodel.UserViewModel;
import app.viewmodel.CountdownViewModel;

import app.core.AppConfig;
import app.core.FeatureFlags;
import app.core.FollowedUserSet;
import app.core.GiftCache;
import app.core.InteractiveGames;

import app.family.LiveRoomFragment3;
import app.article.GiftAnimFragment;
import app.article.RoomLeaveFragment;
import app.article.WatchEndFragment;

import app.http.HttpRequest;
import app.http.RxHttp;

import app.live.model.AnchorIndex;
import app.live.model.BagItem;
import app.live.model.ChatMessage;
import app.live.model.TransferRecord;
import app.live.model.ConfigType;
import app.live.model.ConversationMessage;
import app.live.model.Firework;
import app.live.model.FireworkMessage;
import app.live.model.FireworkTransfer;
import app.live.model.GiftMessage;
import app.live.model.GiftRecord;
import app.live.model.GiftSendInfo2;
import app.live.model.GiftSvgaMessage;
import app.live.model.LaunchPk;
import app.live.model.LiveRoom;
import app.live.model.LuckyWinInfo;
import app.live.model.MountInfo;
import app.live.model.NavItem;
import app.live.model.PkRequest;
import app.live.model.PropCount;
import app.live.model.RankInfo;
import app.live.model.RecordResponse;
import app.live.model.RedPacket;
import app.live.model.RedPacketReceive;
import app.live.model.RoomActiveResponse;
import app.live.model.RoomInfo;
import app.live.model.RoomName;
import app.live.model.RoomViewModel;
import app.live.model.Sticker;
import app.live.model.UserDecor;
import app.live.model.UserInfo;
import app.live.model.UserInfoHolder;
import app.live.model.WinCountState;
import app.event.AnchorCursor;
import app.net.ErrorHandler;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import app.widget.BarrageContainer;
import app.widget.BarrageRow;
import app.widget.CappedRecyclerView;
import app.widget.CountdownGiftView;
import app.widget.FirecrackerView;
import app.widget.FloatingIconView;
import app.widget.FrescoImageView;
import app.widget.GiftPanelView;
import app.widget.ProgressView;
import app.widget.PkInviteView;
import app.widget.PropFlyView;
import app.widget.SpaceItemDecoration;
import app.widget.StickerView;
import app.widget.TransferBannerView;
import app.widget.VipEnterLayout;

import app.base.LiveApplication;

import app.room.GameWebActivity;
import app.room.WebActivity;

import org.greenrobot.eventbus.ThreadMode;

import app.binding.ItemTagBinding;
import app.binding.MainContentBinding;

import app.barrage.GiftWinView;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;

import io.reactivex.rxjava3.core.Completable;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.BackgroundMusicPlayer;
import app.util.CommonUtils;
import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.KeyboardUtils;
import app.util.PrefsHelper;
import app.util.TextFormatUtils;
import app.util.ToastUtils;
import app.util.ViewLayoutUtils;
import app.util.WebLauncher;

import app.navigation.ImageLoader;

import app.database.DataRepository;

import app.feed.ChatMessageAdapter;
import app.feed.IconItemAdapter;
import feed.UserListAdapter;

import app.ui2.CashDialog;
import app.ui2.ChannelListFragment;
import app.ui2.FireworkRewardListFragment;
import app.ui2.LuckyStarDialog;
import dialog.PkDialog;
import app.ui2.RedPacketDialog;
import app.ui2.RedPacketDialogFragment;
import app.ui2.RewardListFragment;
import app.ui2.RoomTabsFragment;
import app.ui2.TransferFragment;
import app.ui2.WebViewFragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Listens to three views: the gift-win layout (set in initViews), the barrage container (set when
 * it is first inflated) and the VIP enter menu (set in bindVipEnter). Each of them calls back into
 * this fragment.
 */
public class LiveRoomFragment extends LiveRoomFragment3 implements GiftWinView.GiftWinListener, BarrageRow.BarrageListener, VipEnterLayout.VipEnterListener {


    /**
     * Null until initChatViews runs, and refreshUserList and scheduleUserListRefresh both check
     * for that. It reads the room user list from roomViewModel each time it is refreshed.
     */
    private UserListAdapter userListAdapter;
    /**
     * Inflated from barrageStub on the first showBarrage and null until then, so resetRoom,
     * collapseHeader and expandHeader each check it before use.
     */
    private BarrageContainer barrageView;
    /**
     * Firecracker view inflated from firecrackerStub, used for firework messages and for the
     * ten-second lead-in of a transfer. Every path that hides or resets it checks it for null
     * first.
     */
    private FirecrackerView redPacketView;
    /**
     * Banner inflated on the first showTransferView and reused after that. Codes 40001 and 40007
     * and resetRoom hide it, and only when it exists.
     */
    private TransferBannerView transferView;
    /**
     * Full-screen PropFlyView added to the root layout on the first updateGiftRank. resetRoom
     * stops its animation but leaves it attached.
     */
    private PropFlyView giftRankView;
    /**
     * Pending timers. redPacketTask is the ten-second swap from firecracker to transfer banner,
     * anchorCheckTask is the thirty-second follow prompt, userListRefreshTask debounces user-list
     * refreshes, and yanhuaTask ends the firework image after 5.1 seconds. hideOverlays cancels
     * yanhuaTask and redPacketTask.
     */
    private Disposable redPacketTask, anchorCheckTask, userListRefreshTask, yanhuaTask;
    /**
     * Baseline for the "+n" gain label. refreshAnchorInfo sets it from the anchor's cash total,
     * and animateCashIncrease moves it up only when it sees a gain of at least 1.
     */
    private long lastCashCount;
    /**
     * Picks which gain label, and which of the two animation sets, is used next. It flips between
     * 0 and 1 on every cash update that shows a gain.
     */
    private int animIndex = 0;
    /**
     * Activity-scoped, as are the next two view models, all fetched in onCreate. They must
     * therefore exist before onViewCreated observes them.
     */
    private CountdownViewModel pkViewModel;
    private BillingFirstVM rechargeViewModel;
    private UserViewModel userViewModel;
    /**
     * Inflated lazily from floatingIconStub by refreshRankBanner. resetRoom cancels its work when
     * it exists.
     */
    private FloatingIconView giftEffectView;
    /**
     * False while the header is slid away for the keyboard. animateCashIncrease plays its gain
     * label only while this is true.
     */
    private boolean panelExpanded = true;
    /**
     * Set at the start of initChatViews. dispatchEvent returns early until then, because the
     * adapters and lists it touches are created there.
     */
    private boolean chatInitialized;

    /**
     * Two AnimationSets built lazily by getGainAnimation, one for each gain label, so each label
     * runs its own instance.
     */
    private AnimationSet[] animationSets;

    /**
     * Adds at most one GiftAnimFragment over the activity's content view, tagged with its full
     * class name. It does nothing for an empty url, when there is no activity, while a watch-end
     * or room-leave fragment is showing, or while an animation fragment is already present. Event
     * codes 20039, 20043, 40026, the 520-gift tail of dispatchEvent and the ShowBigGift event all
     * reach it.
     */
    private void showGiftFragment(String giftCartoon) {
        if (TextUtils.isEmpty(giftCartoon)) return;

        FragmentManager supportFragmentManager;
        GiftAnimFragment giftAnimFragment;
        FragmentActivity activity2 = getActivity();

        if (activity2 == null)
            return;

        supportFragmentManager = activity2.getSupportFragmentManager();

        // The end and leave fragments are looked up by simple class name, while the animation
        // fragment uses the full name. Each lookup has to use the same tag form that was used when
        // its fragment was added.
        boolean hasState = supportFragmentManager.findFragmentByTag(WatchEndFragment.class.getSimpleName()) != null;
        if (hasState)
            return;
        hasState = supportFragmentManager.findFragmentByTag(RoomLeaveFragment.class.getSimpleName()) != null;
        if (hasState)
            return;

        giftAnimFragment = (GiftAnimFragment) supportFragmentManager.findFragmentByTag(GiftAnimFragment.class.getName());
        if (giftAnimFragment != null)
            return;

        giftAnimFragment = new GiftAnimFragment();
        activity2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, giftAnimFragment, GiftAnimFragment.class.getName()).commit();
    }

    /**
     * The databinding stub proxy returns its ViewStub only before inflation, so the block below
     * runs once. On that first call it inflates the banner and re-anchors the card so its left
     * edge sits right of the transfer layout. Later calls go straight to binding the message.
     */
    private void showTransferView(FireworkTransfer message) {
        ViewStub stub = ((MainContentBinding) binding).transferStub.getViewStub();
        if (stub != null) {
            transferView = (TransferBannerView) stub.inflate();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((MainContentBinding) binding).card.getLayoutParams();
            layoutParams.leftToRight = R.id.firework_transfer_layout;
            ((MainContentBinding) binding).card.setLayoutParams(layoutParams);

        }

        TransferBannerView bannerView = transferView;
        if (bannerView != null) {
            bannerView.bind(message);
            transferView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a single PK invite, found again by its view id, so a second invite is dropped while
     * one is on screen. Codes 50001 and 50002 remove it.
     */
    private void showPkInvite(LaunchPk message) {
        PkInviteView inviteView = ((MainContentBinding) binding).rootLayout.findViewById(R.id.pk_invite_layout);
        if (inviteView != null) return;

        int[] location = new int[2];
        ((MainContentBinding) binding).pkButton.getLocationOnScreen(location);

        inviteView = new PkInviteView(getContext());
        inviteView.setId(R.id.pk_invite_layout);
        inviteView.bindLaunchPk(message);

        // The view is 245 by 42 dp, pinned to the parent's left and sitting above the bottom bar.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DeviceUtils2.dpToPx(245.0F), DeviceUtils2.dpToPx(42.0F));
        layoutParams.bottomToTop = R.id.layout_bottom;
        layoutParams.leftToLeft = 0;
        // Centres the invite over the PK button. For example, with the button at x 600 px and 100
        // px wide, and the invite 735 px wide at 3x density, the margin is 600 + 50 − 367 = 283
        // px.
        layoutParams.leftMargin = location[0] + ((MainContentBinding) binding).pkButton.getWidth() / 2 - layoutParams.width / 2;
        inviteView.setLayoutParams(layoutParams);

        ((MainContentBinding) binding).rootLayout.addView(inviteView);
    }

    /**
     * Registers this fragment first so the menu can call onEnterEnd when this user's entry
     * finishes, then queues the user.
     */
    private void bindVipEnter(UserInfo user) {
        ((MainContentBinding) binding).menu.setOnVipEnterEnd(this);
        ((MainContentBinding) binding).menu.enqueueEnter(user);
    }

    /**
     * Opens a room activity link by one of three routes, chosen from the url's query parameters.
     */
    private void openWebUrl(String url) {

        UserInfoHolder session = UserInfoHolder.get();

        Uri uri = Uri.parse(url);
        String gameId = uri.getQueryParameter("GID");
        // A GID parameter marks a game link. The session's idx and game token are appended along
        // with isFull=1, and the link opens in GameWebActivity.
        if (gameId != null) {
            String url1 = HttpRequest.get(url).add("isFull", 1)
                    .add("useridx", session.getIdx())
                    .add("userpwd", session.getGameToken()).getUrl();


            Intent intent = new Intent(requireActivity(), GameWebActivity.class);
            intent.putExtra("web_type", "web_ad");
            intent.putExtra("web_url", url1);
            startActivity(intent);
            return;
        }

        String showType = uri.getQueryParameter("showType");
        // A showType of "1" opens the link in an in-room WebViewFragment dialog, with the
        // encrypted token and aspectRatio −1 added.
        if ("1".equals(showType)) {
            url = HttpRequest.get(url)
                    .add("token", WebLauncher.buildEncryptedParams())
                    .add("aspectRatio", -1).getUrl();
            WebViewFragment.create(url).show(getChildFragmentManager());
            return;
        }

        // Every other link needs the current anchor, because the room and server ids go into the
        // WebActivity bundle as strings. Without an anchor nothing opens.
        LiveRoom anchor = roomViewModel.getAnchor();
        if (anchor == null) return;

        String url1 = HttpRequest.get(url).add("token", WebLauncher.buildEncryptedParams())
                .getUrl();
        Bundle bundle = new Bundle();
        bundle.putString("web_room_id", String.valueOf(anchor.getRoomId()));
        bundle.putString("web_server_id", String.valueOf(anchor.getServerId()));
        bundle.putString("web_url", url1);

        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_type", "web_active");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reached from code 40029 with the drawn amount and from code 40030 with −1. The amount is
     * saved on fireworkPacket, because onClick's grab branch draws again only while that cash is
     * 0.
     */
    private void showCashReward(int cash) {
        ((MainContentBinding) binding).card.stopShake();
        ((MainContentBinding) binding).card.setText(cash == -1 ? R.string.ld : R.string.bf);

        if (fireworkPacket != null) fireworkPacket.setCash(cash);

        // For −1 it performs a click on the card itself, running the card's own click listener.
        // For any other amount it shows CashDialog with the amount under the "cash" key.
        if (cash == -1) {
            ((MainContentBinding) binding).card.performClick();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("cash", cash);
            CashDialog cashDialog = new CashDialog();
            cashDialog.setArguments(bundle);
            cashDialog.show(getChildFragmentManager());
        }
    }

    /**
     * Handles code 40003 after dispatchEvent has stored the Firework in fireworkPacket. When the
     * message is not the first one, the card shows at once: a fixed label if cash was already won,
     * or shaking if it is still drawable. The firecracker view is hidden in both cases.
     */
    private void showRewardResult(Firework message) {
        if (!message.isFirst()) {
            ((MainContentBinding) binding).card.setVisibility(View.VISIBLE);

            if (message.getCash() > 0) {
                ((MainContentBinding) binding).card.setText("已领取");
            } else {
                ((MainContentBinding) binding).card.startShake();
            }
        }

        if (redPacketView != null) {
            redPacketView.setVisibility(View.GONE);
        }

        // Only the first firework message plays the full effect: the sender's name as HTML text,
        // the firework image, and the raw sound.
        if (!message.isFirst()) return;

        ((MainContentBinding) binding).fireworkText.setVisibility(View.VISIBLE);
        ((MainContentBinding) binding).fireworkText.setText(Html.fromHtml(getString(R.string.kh, message.getFromName())));

        FrescoImageView imageView = ((MainContentBinding) binding).fireworkImage;
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(imageView, "yanhua.webp");
        BackgroundMusicPlayer.playRaw(getActivity(), R.raw.yanhua, null);
        // After 5100 ms resetBanner swaps the effect for the shaking card. The timer runs on the
        // main thread, is bound to this fragment's lifecycle, and is kept so hideOverlays can
        // cancel it.
        yanhuaTask = Completable.timer(5100L, TimeUnit.MILLISECONDS).to(com.rxjava.rxlife.RxLife.toMain(this)).subscribe(() -> resetBanner(imageView));
    }

    /**
     * Handles codes 40000 and 40002. A FireworkMessage binds the firecracker view. A
     * FireworkTransfer either goes through the firecracker first or straight to the banner. Any
     * other payload is ignored.
     */
    private void handleSpecialPanel(Object msg) {
        ViewStub stub;

        if (msg instanceof FireworkMessage) {
            stub = ((MainContentBinding) binding).firecrackerStub.getViewStub();
            if (stub != null) redPacketView = (FirecrackerView) stub.inflate();
            redPacketView.bindFirecracker((FireworkMessage) msg);
            return;
        }

        if (!(msg instanceof FireworkTransfer)) return;

        FireworkTransfer message = (FireworkTransfer) msg;
        long fromIdx = message.getFromIdx();
        // A fromIdx of −1 skips the firecracker and shows the banner at once. Any other value
        // shows the firecracker for ten seconds, then delayedShowTransfer hides it and shows the
        // banner.
        if (fromIdx != -1L) {
            stub = ((MainContentBinding) binding).firecrackerStub.getViewStub();
            if (stub != null) redPacketView = (FirecrackerView) stub.inflate();
            redPacketView.bindTransfer(message);
            redPacketTask = Completable.timer(10L, TimeUnit.SECONDS).to(com.rxjava.rxlife.RxLife.toMain(this)).subscribe(() -> delayedShowTransfer(message));
        } else {
            showTransferView(message);
        }
    }

    /**
     * Runs on code 20003. It always cancels the pending prompt first, so repeated calls restart
     * the thirty-second wait instead of stacking timers.
     */
    private void scheduleWatchCheck() {
        com.rxjava.rxlife.RxLife.dispose(anchorCheckTask);

        FollowedUserSet followedUserSet = FollowedUserSet.getInstance();
        // No prompt is scheduled when the anchor is already followed, when the viewer is the
        // anchor, or when the room is a multi-room.
        if (followedUserSet.containsUser(roomViewModel.getWatchAnchorId())) return;
        if (roomViewModel.getWatchAnchorId() == UserInfoHolder.get().getIdx()) return;
        if (roomViewModel.isMultiRoom()) return;

        anchorCheckTask = Completable.timer(30L, TimeUnit.SECONDS).to(com.rxjava.rxlife.RxLife.toMain(this)).subscribe(this::showAnchorCard);
    }

    /**
     * Adds count hearts to the toolbar. A count of 1 adds one heart at once; counts of 0 or less
     * do nothing.
     */
    private void startCountdown(int count) {
        if (count <= 0) return;

        if (count == 1) {
            ((MainContentBinding) binding).toolbar.addHeart();
            return;
        }

        // Hearts are spread over at most five seconds. For example, a count of 3 gives 3000 ms
        // with a 1000 ms period, and a count of 20 gives 5000 ms with a 250 ms period. The first
        // tick fires with no delay.
        long duration = count < 5 ? count * 1000 : 5 * 1000;
        long period = duration / count;
        io.reactivex.rxjava3.core.Observable.intervalRange(0L, count, 0L, period, TimeUnit.MILLISECONDS).to(com.rxjava.rxlife.RxLife.toMain(this)).subscribe(this::onCountdownTick);
    }

    /**
     * Runs on code 40033. The PropFlyView is created once with MATCH_PARENT (−1) size. Each call
     * flies the count from the propTarget view, using inputY.
     */
    private void updateGiftRank(int rank) {
        if (giftRankView == null) {
            giftRankView = new PropFlyView(getContext());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, -1);
            ((MainContentBinding) binding).rootLayout.addView(giftRankView, params);
        }
        giftRankView.showGift(((MainContentBinding) binding).propTarget, rank, inputY);
    }

    /**
     * Called after a gift win finishes. It inflates the floating icon view on first use and starts
     * its countdown from inputY, telling it whether the finished win was a big one.
     */
    private void refreshRankBanner() {

        ViewStub viewStub = ((MainContentBinding) binding).floatingIconStub.getViewStub();
        if (viewStub != null) giftEffectView = (FloatingIconView) viewStub.inflate();
        FloatingIconView floatingIconView = giftEffectView;
        if (floatingIconView == null) return;
        floatingIconView.startCountdown(inputY, giftWinView.isBigWin());
    }

    /**
     * Runs on code 16 when the room changes, and returns for a null room. It hides or resets every
     * per-room overlay, cancels the follow-prompt timer, empties counters and texts, and restores
     * default chat sizes so nothing from the previous room carries over.
     */
    private void resetRoom(LiveRoom room) {
        if (room == null) return;

        ((MainContentBinding) binding).gameIcon.setVisibility(View.GONE);
        ((MainContentBinding) binding).statusView.reset();
        ViewLayoutUtils.setVisibility(((MainContentBinding) binding).activeList, room.isMultiRoom() ? View.GONE : View.VISIBLE);

        UserInfoHolder session = UserInfoHolder.get();
        ((MainContentBinding) binding).luckyStarView.setVisibility(View.GONE);
        // The password icon shows only for the anchor in their own room who has the permission and
        // a password above 0.
        if (session.getIdx() == roomViewModel.getWatchAnchorId()
                && session.haveRoomPasswordPermission()
                && session.getRoomPassword() > 0) {
            ((MainContentBinding) binding).roomPasswordIcon.setVisibility(View.VISIBLE);
        } else {
            ((MainContentBinding) binding).roomPasswordIcon.setVisibility(View.GONE);
        }

        ((MainContentBinding) binding).anchorInfoLayout.setVisibility(room.isMultiRoom() ? View.GONE : View.VISIBLE);

        if (barrageView != null) {
            // Barrages sit 15 dp higher in multi-rooms. showBarrage applies the same offset when
            // it first inflates the container.
            float ty = DeviceUtils2.dpToPx(room.isMultiRoom() ? -15.0F : 0.0F);
            barrageView.setTranslationY(ty);
        }

        if (giftEffectView != null)
            giftEffectView.cancelAll();

        if (((MainContentBinding) binding).stickerStub.isInflated()) {
            StickerView view = (StickerView) inflatedOf(((MainContentBinding) binding).stickerStub);
            view.reset();
            view.setVisibility(View.GONE);
        }

        com.rxjava.rxlife.RxLife.dispose(anchorCheckTask);

        if (((MainContentBinding) binding).followPromptStub.isInflated()) {
            ((MainContentBinding) binding).followPromptStub.getRoot().setVisibility(View.GONE);
        }

        if (giftRankView != null) {
            giftRankView.stopAnimation();
        }

        ((MainContentBinding) binding).menu.filterPendingEnters();
        // Code 3 with a delay of 0 queues an immediate user-list refresh, unless a refresh is
        // already pending.
        dispatchEvent(3, 0);

        if (redPacketView != null) {
            redPacketView.setVisibility(View.GONE);
        }

        if (transferView != null) {
            transferView.setVisibility(View.GONE);
        }

        hideOverlays();
        ((MainContentBinding) binding).card.setVisibility(View.GONE);

        // Puts the chat container back to 220 dp and the reward list back to WRAP_CONTENT (−2).
        // These are the same defaults code 50004 restores after adjustChatHeight has resized them.
        ViewLayoutUtils.setSize(((MainContentBinding) binding).chatContainer, DeviceUtils2.dpToPx(220.0F));
        ViewLayoutUtils.setHeight(((MainContentBinding) binding).rewardChatList, -2);


        notifyAdapter(chatAdapter);
        notifyAdapter(rewardAdapter);

        // anchorIdx is cleared before updateAnchorIdx sets it from the watched anchor id further
        // down.
        anchorIdx = 0L;

        if (hasInputView() && inputView != null) {
            inputView.setText("");
        }

        TextView unreadTip = ((MainContentBinding) binding).unreadTip;
        if (unreadCount > 0 && unreadTip != null) {
            unreadCount = 0;
            unreadTip.setVisibility(View.GONE);
        }

        ProgressView progressView = this.progressView;
        if (progressView != null && progressView.getCurrentProgress() > 0) {
            progressView.reset();
        }

        ((MainContentBinding) binding).giftWinLayout.clearGifts();

        ((MainContentBinding) binding).anchorAvatar.setImageURI("");
        updateAnchorIdx(roomViewModel.getWatchAnchorId());

        ((MainContentBinding) binding).onlineCountText.setText(getString(R.string.yo, "0"));
        ((MainContentBinding) binding).anchorNameText.setText("");
        ((MainContentBinding) binding).anchorIdText.setText("ID:");
        ((MainContentBinding) binding).cashCountText.setText("");
        ((MainContentBinding) binding).rankText.setVisibility(View.INVISIBLE);

        // Closes the gift panel and removes any running GiftAnimFragment, then refreshes server
        // barrages when the container exists.
        dismissGiftPanel();
        removeRankFragment();
        if (barrageView != null)
            barrageView.refreshServerBarrages();
    }

    /**
     * Runs on code 33 when the keyboard opens. The anchor info slides left by the full display
     * width over 300 ms, and the top bar slides up by its own height over 140 ms.
     */
    private void collapseHeader() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        panelExpanded = false;
        float offset = -DeviceUtils2.getDisplayWidth(activity);
        ((MainContentBinding) binding).anchorInfoLayout.animate().translationX(offset).setDuration(300L).start();

        // attachGiftWinView runs only once the bar has finished moving, so the win view attaches
        // at the header's final position. setListener replaces any listener left by a previous
        // expand or collapse.
        float dy = ((MainContentBinding) binding).topBar.getHeight();
        ((MainContentBinding) binding).topBar.animate().translationY(-dy).setDuration(140L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                attachGiftWinView(giftWinView);
            }
        }).start();

        if (barrageView != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) barrageView.getLayoutParams();
            // While collapsed, the barrage container is pinned to the parent's top: 0 is
            // ConstraintLayout's PARENT_ID and −1 is UNSET.
            params.topToBottom = -1;
            params.topToTop = 0;
            barrageView.setLayoutParams(params);
        }
    }

    /**
     * Reverses collapseHeader on code 34. It uses the same durations and re-anchors the barrage
     * container below ll_food_baby.
     */
    private void expandHeader() {
        panelExpanded = true;

        ((MainContentBinding) binding).anchorInfoLayout.animate().translationX(0.0F).setDuration(300L).start();
        ((MainContentBinding) binding).topBar.animate().translationY(0.0F).setDuration(140L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                attachGiftWinView(giftWinView);
            }
        }).start();

        if (barrageView != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) barrageView.getLayoutParams();
            params.topToBottom = R.id.ll_food_baby;
            params.topToTop = -1;
            barrageView.setLayoutParams(params);
        }
    }

    /**
     * Cancels the 5.1-second firework timer and the 10-second transfer swap, stops all background
     * music, and clears the firework image and text. resetRoom, resetState and onDestroy all use
     * it.
     */
    private void hideOverlays() {
        CommonUtils.disposeAll(yanhuaTask, redPacketTask);
        BackgroundMusicPlayer.stopAll();

        FrescoImageView view = ((MainContentBinding) binding).fireworkImage;
        view.setImageDrawable(null);
        view.setVisibility(View.GONE);
        ((MainContentBinding) binding).fireworkText.setVisibility(View.GONE);
    }

    private AnimationSet getGainAnimation() {
        // Both sets are built once and are identical: a fade from 1 to 0 and a rise of 1.5 times
        // the view's own height over one second, with a decelerate factor of 2. setFillAfter keeps
        // the label faded out after it ends.
        if (animationSets == null) {
            animationSets = new AnimationSet[2];
            for (int i = 0; i < 2; i++) {
                animationSets[i] = new AnimationSet(true);
                Animation alphaAnim = new AlphaAnimation(1f, 0f);
                alphaAnim.setDuration(1000L);
                Animation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1.5f);
                transAnim.setDuration(1000L);
                DecelerateInterpolator interpolator = new DecelerateInterpolator(2.0F);
                animationSets[i].addAnimation(alphaAnim);
                animationSets[i].addAnimation(transAnim);
                animationSets[i].setInterpolator(interpolator);
                animationSets[i].setFillAfter(true);
            }
        }
        return animationSets[animIndex];
    }

    /**
     * Removes the running GiftAnimFragment, if there is one. It reads the activity's fragment
     * manager directly, so it needs the fragment to be attached.
     */
    private void removeRankFragment() {
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        GiftAnimFragment giftAnimFragment = (GiftAnimFragment) supportFragmentManager.findFragmentByTag(GiftAnimFragment.class.getName());
        if (giftAnimFragment != null) supportFragmentManager.beginTransaction().remove(giftAnimFragment).commit();
    }

    /**
     * Runs on code 17. The animation fragment and overlays are cleared before exitRoom, and
     * refreshChildFragments runs last.
     */
    private void resetState() {
        removeRankFragment();
        hideOverlays();
        exitRoom();
        refreshChildFragments();
    }

    /**
     * Observer of the session's live room password. Any value above 0 shows the lock icon.
     */
    private void updateVisibility(Integer integer) {
        ((MainContentBinding) binding).roomPasswordIcon.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns seconds into an "HH:MM" string within one day. For example, 3725 gives hours 3725 /
     * 3600 = 1 and minutes 125 / 60 = 2, so "01:02". For 90000, whole days are dropped first,
     * giving "01:00".
     */
    private String formatDuration(long duration) {
        long tmp = (duration % (60 * 60 * 24)) / 3600;
        String hour = tmp < 10 ? "0" + tmp : "" + tmp;
        tmp = (duration % 3600) / 60;
        return tmp < 10 ? hour + ":0" + tmp : hour + ":" + tmp;
    }

    /**
     * Runs on code 40. It merges the anchor's user record from the room with the LiveRoom, so both
     * hold the same photo and name, and resets lastCashCount so the next gain is measured from
     * this total.
     */
    private void refreshAnchorInfo() {
        LiveRoom room = roomViewModel.getAnchor();
        updateAnchorIdx(room.getUserIdx());

        UserInfo anchor = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
        if (anchor != null) {
            ((MainContentBinding) binding).cashCountText.setText(TextFormatUtils.formatCountTwoDecimals(anchor.getCashCount()));
            lastCashCount = anchor.getCashCount();

            // The user record's photo wins when it has one. Otherwise the room's picture is copied
            // back onto the user. The nickname below follows the same rule.
            if (CommonUtils.isNotEmptyText(anchor.getPhoto())) {
                room.setSmallPic(anchor.getPhoto());
            } else if (CommonUtils.isNotEmptyText(room.getSmallPic())) {
                anchor.setPhoto(room.getSmallPic());
            }

            String nickname = anchor.getNickname();
            if (CommonUtils.isNotEmptyText(nickname)) {
                room.setAnchorName(nickname);
            } else if (CommonUtils.isNotEmptyText(room.getAnchorName())) {
                anchor.setNickname(room.getAnchorName());
            }

            // When the anchor is in the user list, the ID text uses its showIdx. Otherwise it
            // falls back to the room's user idx.
            room.setStarLevel(anchor.getStarLevel());
            ((MainContentBinding) binding).anchorIdText.setText(getString(R.string.mm, anchor.getShowIdx()));
        } else {
            ((MainContentBinding) binding).anchorIdText.setText(getString(R.string.mm, room.getUserIdx()));
        }

        ((MainContentBinding) binding).anchorAvatar.setImageSquareDp(room.getSmallPic(), 34);
        ((MainContentBinding) binding).anchorNameText.setText(room.getAnchorName());
        ((MainContentBinding) binding).liveDurationText.setVisibility(!roomViewModel.isLive() || UserInfoHolder.get().haveRoomPassword() ? View.GONE : View.VISIBLE);
    }

    /**
     * Besides the superclass setup, it makes this fragment the gift-win listener and rebuilds the
     * active-list row whenever the room's live activity list changes.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ((MainContentBinding) binding).giftWinLayout.setOnCurrentListener(this);
        roomViewModel.getLiveActiveList().observe(getViewLifecycleOwner(), this::showActiveList);
    }

    /**
     * Builds the online-user strip and both chat lists from roomViewModel's lists. It is called
     * once from onViewCreated, and setting chatInitialized here is what lets dispatchEvent start
     * working.
     */
    private void initChatViews() {
        chatInitialized = true;

        // online users
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((MainContentBinding) binding).userList.setLayoutManager(layoutManager);
        ((MainContentBinding) binding).userList.setHorizontalFadingEdgeEnabled(true);
        ((MainContentBinding) binding).userList.setFadingEdgeLength(50);
        ((MainContentBinding) binding).userList.addItemDecoration(new SpaceItemDecoration(1));
        userListAdapter = UserListAdapter.of(roomViewModel.getRoomUserList());
        userListAdapter.setListener(this);
        ((MainContentBinding) binding).userList.setAdapter(userListAdapter);

        // public chat
        RecyclerView recyclerView = ((MainContentBinding) binding).publicChatList;
        chatAdapter = new ChatMessageAdapter(roomViewModel.getPublicChatList(), roomViewModel);

        // A stored font size of −1 means no user choice, so both adapters keep their default text
        // size.
        float textSize = PrefsHelper.readFloat("adjust_font_size", -1.0F);
        if (textSize != -1f) {
            chatAdapter.setTextSize(textSize);
        }
        recyclerView.setVerticalFadingEdgeEnabled(true);
        recyclerView.setFadingEdgeLength(50);
        recyclerView.setAdapter(chatAdapter);
        // New public messages are inserted at position 0 (see scrollChatToBottom), so position 0
        // is the newest end of the list.
        recyclerView.scrollToPosition(0);

        chatAdapter.setOnItemClickListener((parent, view, item, position) -> onPublicChatClick(position));
        // Keeps the unread tip in step with scrolling. Reaching position 0 clears it. Scrolling
        // closer to the newest end lowers the count; for example, with 5 unread and the first
        // visible row at 3, the tip shows 3.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager1.findFirstVisibleItemPosition();
                TextView textView = ((MainContentBinding) binding).unreadTip;
                if (position == 0) {
                    unreadCount = 0;
                    textView.setVisibility(View.GONE);
                } else if (position < unreadCount) {
                    unreadCount = position;
                    textView.setText(getString(R.string.ut, position));
                }
            }
        });

        // reward list
        CappedRecyclerView recyclerView2 = ((MainContentBinding) binding).rewardChatList;
        // The field and the local name refer to the same adapter, which addChatMessage refreshes.
        ChatMessageAdapter rewardChatAdapter = rewardAdapter = new ChatMessageAdapter(roomViewModel.getRewardChatList(), roomViewModel);
        if (textSize != -1f) {
            rewardChatAdapter.setTextSize(textSize);
        }
        recyclerView2.setVerticalFadingEdgeEnabled(true);
        recyclerView2.setFadingEdgeLength(50);
        recyclerView2.setAdapter(rewardAdapter);
        recyclerView2.scrollToPosition(0);

    }

    /**
     * Builds a new IconItemAdapter for each emission of the active list.
     */
    private void showActiveList(List<RoomActiveResponse.RoomActive> activeList) {
        ItemAdapter<RoomActiveResponse.RoomActive, BindingViewHolder<ItemTagBinding>> itemAdapter = new IconItemAdapter(activeList);
        itemAdapter.setOnItemClickListener(new OnItemClickListener<RoomActiveResponse.RoomActive>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RoomActiveResponse.RoomActive item, int position) {
                // A tap while the header is not expanded only calls adjustHeaderHeight. Links open
                // through openWebUrl only from the expanded header.
                if (!isHeaderExpanded()) {
                    adjustHeaderHeight();
                    return;
                }

                openWebUrl(item.getLink());
            }
        });
        ((MainContentBinding) binding).activeList.setAdapter(itemAdapter);
    }

    /**
     * Sums unread counts over all conversations. An empty list gives 0, which hides the badge
     * while its text is still set to "0".
     */
    private void updateUnreadBadge(List<ConversationMessage> conversations) {
        int count = 0;

        for (ConversationMessage item : conversations) {
            count += item.getUnreadCount();
        }

        ((MainContentBinding) binding).unreadBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ((MainContentBinding) binding).unreadBadge.setText(String.valueOf(count));
    }

    /**
     * Observer of the PK view model's elapsed value. 0 hides the indicator and any other value
     * shows it.
     */
    private void updateBadgeVisibility(Long l) {
        ((MainContentBinding) binding).pkIndicator.setVisibility(l == 0L ? View.GONE : View.VISIBLE);
    }

    /** Busy while the keyboard is up for typing: a tap should close it first. */
    public boolean isBusy() {
        return keyboardShown;
    }

    /** Locked while the chat input is open over the room. */
    public boolean isLocked() {
        return isLiveShow;
    }

    /**
     * The activity entry shows only for a non-empty list. The observer is attached only when the
     * MGG_ACTIVITY config is on.
     */
    private void updateActivityEntry(List<?> activities) {
        ((MainContentBinding) binding).activityEntry.setVisibility(CommonUtils.isNotEmptyList(activities) ? View.VISIBLE : View.GONE);
    }

    /**
     * Observer of the first-billing value. The key passed in names today's date and the user's
     * idx, and onViewCreated observes only while the key still reads true.
     */
    private void handleFirstRecharge(String firstKey, String click) {
        if (CommonUtils.isEmptyText(click)) return;

        // The flag is written false before the url check. A tap with a non-empty value therefore
        // stops further first-recharge pages under today's key, even when the url turns out not to
        // be usable.
        PrefsHelper.writeBoolean(firstKey, false);
        String url = AppConfig.getInstance().getFirstRechargeUrl();
        // Only urls starting with "http" open. They carry the encrypted token, the tapped price,
        // need_language=false and aspectRatio −1.
        if (!url.startsWith("http")) return;

        url = HttpRequest.get(url)
                .add("token", WebLauncher.buildEncryptedParams())
                .add("price", click)
                .add("need_language", false)
                .add("aspectRatio", -1)
                .getUrl();
        WebViewFragment.create(url).show(getChildFragmentManager());
    }

    /**
     * Observer of the live red packet. Null hides the layout. Otherwise it shows the current and
     * total wins, such as "3/10", and the remaining time.
     */
    private void updateRedPacketProgress(RedPacket packet) {
        if (packet == null) {
            ((MainContentBinding) binding).redPacketLayout.setVisibility(View.GONE);
            return;
        }

        ((MainContentBinding) binding).redPacketLayout.setVisibility(View.VISIBLE);
        ((MainContentBinding) binding).redPacketCountText.setText(packet.getCurWinCount() + "/" + packet.getWinCount());
        ((MainContentBinding) binding).redPacketTimeText.setText(DateUtils.formatDuration(packet.remainingTime(), false));
    }

    /**
     * Target of the debounced refresh timer. It reads the room's user list when it fires, so it
     * always shows the latest list.
     */
    private void refreshUserList() {
        if (userListAdapter != null)
            userListAdapter.setUsers(roomViewModel.getRoomUserList());
    }

    public static void showFollowFailure(ErrorHandler errorHandler) {
        errorHandler.showMessage(R.string.follow_failed);
    }

    /**
     * Acts only on the positive button. It builds a LiveRoom with just the room, server and anchor
     * ids from the gift message and posts it on the EventBus, together with the sender's idx, as
     * an AnchorCursor.
     */
    private static void sendEnterRoomEvent(GiftMessage msg, DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) return;

        LiveRoom room = new LiveRoom();
        room.setRoomId(msg.getRoomId());
        room.setServerId(msg.getServerId());
        room.setUserIdx(msg.getAnchorId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new AnchorCursor(msg.getFromIdx(), room));
    }

    /**
     * End of the 5.1-second firework effect: the text and image are hidden, and the card returns
     * empty and shaking.
     */
    private void resetBanner(FrescoImageView imageView) {
        ((MainContentBinding) binding).fireworkText.setVisibility(View.GONE);
        ((MainContentBinding) binding).card.setText("");
        ((MainContentBinding) binding).card.setVisibility(View.VISIBLE);
        ((MainContentBinding) binding).card.startShake();
        imageView.setVisibility(View.GONE);
    }

    /**
     * Runs ten seconds after handleSpecialPanel showed the firecracker for a transfer. Code 40007
     * and hideOverlays cancel it.
     */
    private void delayedShowTransfer(FireworkTransfer message) {
        redPacketView.setVisibility(View.GONE);
        showTransferView(message);
    }

    /**
     * Checks the follow state again because the viewer may have followed the anchor during the
     * thirty-second wait. It then inflates the follow prompt with the anchor's picture, name and
     * idx.
     */
    private void showAnchorCard() {
        FollowedUserSet instance = FollowedUserSet.getInstance();
        if (instance.containsUser(roomViewModel.getWatchAnchorId())) return;

        CountdownGiftView giftView = (CountdownGiftView) inflatedOf(((MainContentBinding) binding).followPromptStub);
        LiveRoom anchor = roomViewModel.getAnchor();
        giftView.show(anchor.getSmallPic(), anchor.getAnchorName(), anchor.getUserIdx());
    }

    /**
     * One heart per interval tick; the tick index is not used.
     */
    private void onCountdownTick(Long count) {
        ((MainContentBinding) binding).toolbar.addHeart();
    }

    /**
     * Called from onViewCreated. When the room's isLive() is false and the app is in the
     * foreground, it asks the socket to enter the room, passing 0 as the last argument. It then
     * fills the header from the LiveRoom, and the cash total from the anchor's user record when
     * one is found.
     */
    private void refreshRoomHeader() {
        RoomViewModel _vm = roomViewModel;
        if (_vm == null) return;

        LiveRoom _anchor = roomViewModel.getAnchor();
        LiveApplication _app = LiveApplication.getInstance();

        if (_anchor != null && !_app.isInBackground()) if (!roomViewModel.isLive())
            BaseSocket.getInstance().enterRoom(_anchor.getRoomId(), _anchor.getServerId(), 0);

        if (_anchor != null) {
            String _nick = _anchor.getAnchorName();
            ((MainContentBinding) binding).anchorNameText.setText(_nick);
            ((MainContentBinding) binding).anchorIdText.setText(getString(R.string.mm, _anchor.getUserIdx()));
            ((MainContentBinding) binding).anchorAvatar.setImageSquareDp(_anchor.getSmallPic(), 34);
            UserInfo _anchorInfo = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
            if (_anchorInfo != null && getActivity() != null)
                ((MainContentBinding) binding).cashCountText.setText(TextFormatUtils.formatCountTwoDecimals(_anchorInfo.getCashCount()));
        }
    }

    /**
     * Full refresh that accepts a null adapter, because the adapters do not exist until
     * initChatViews.
     */
    private void notifyAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    /**
     * Called after a public message has been added at position 0. When the first visible row is
     * below 3, the user is near the newest end, so the list jumps to 0 and the unread count
     * clears.
     */
    private void scrollChatToBottom(ChatMessageAdapter adapter) {
        if (adapter == null) return;

        LinearLayoutManager manager = (LinearLayoutManager) ((MainContentBinding) binding).publicChatList.getLayoutManager();
        int firstPos = manager.findFirstVisibleItemPosition();

        TextView textView = ((MainContentBinding) binding).unreadTip;
        roomViewModel.getPublicChatList();

        if (firstPos < 3) {
            unreadCount = 0;
            textView.setVisibility(View.GONE);
            adapter.notifyItemInserted(0);
            manager.scrollToPositionWithOffset(0, 0);
        } else {
            unreadCount += 1;
            adapter.notifyItemInserted(0);
            textView.setText(getString(R.string.ut, unreadCount));
            textView.setVisibility(LiveRoomFragment3.panelState == -1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs on code 8. The cash text always updates, but the "+n" label plays only for a gain of at
     * least 1. For example, a baseline of 100 and a new total of 130 shows "+30" and moves the
     * baseline to 130.
     */
    private void animateCashIncrease(UserInfo user) {
        ViewDataBinding viewBinding = binding;
        if (viewBinding != null) {
            ((MainContentBinding) viewBinding).cashCountText.setText(TextFormatUtils.formatCountTwoDecimals(user.getCashCount()));
            TextView gainText = ((MainContentBinding) binding).cashGainText;
            TextView gainTextAlt = ((MainContentBinding) binding).cashGainTextAlt;
            long increase = user.getCashCount() - lastCashCount;
            // A gain of 0, or a drop, returns here without moving the baseline.
            if (increase < 1L) {
                return;
            }
            lastCashCount = user.getCashCount();
            if (panelExpanded) {
                // the two labels alternate so consecutive gains can animate at the same time
                if (animIndex == 0) {
                    gainText.setText("+" + increase);
                    gainText.startAnimation(getGainAnimation());
                } else {
                    gainTextAlt.setText("+" + increase);
                    gainTextAlt.startAnimation(getGainAnimation());
                }
            }
            // The index flips even while the header is collapsed and no label plays, so labels
            // keep alternating from one update to the next.
            animIndex = (animIndex + 1) % 2;
        }
    }

    private void refreshPublicChat() {
        scrollChatToBottom(chatAdapter);
    }

    /**
     * Runs on codes 3 and 20004. A null delay means 300 ms, and the refresh is skipped entirely
     * when the user list does not exist yet.
     */
    private void scheduleUserListRefresh(Integer delay) {
        if (delay == null) {
            delay = 300;
        }
        if (userListAdapter == null) return;

        Disposable task = userListRefreshTask;
        // While a refresh is pending, new requests are dropped. The pending one reads the current
        // list when it fires, so no change is lost.
        if (task != null && !task.isDisposed()) return;

        userListRefreshTask = Completable.timer(delay.intValue(), TimeUnit.MILLISECONDS).to(com.rxjava.rxlife.RxLife.toMain(this)).subscribe(this::refreshUserList);
    }

    /**
     * Sizes the chat area from the space left under the video. It runs on PK codes 50002 and
     * 50006.
     */
    private void adjustChatHeight() {
        float rootHeight = binding.getRoot().getHeight();
        // While the keyboard is open the root is shorter by the keyboard's height, so the height
        // is added back to measure the full layout.
        if (keyboardShown) {
            rootHeight += (float) keyboardHeight;
        }
        // A height of 0 means the root has not been laid out yet, so the method retries after the
        // next layout pass.
        if (rootHeight <= 0.0F) {
            binding.getRoot().post(this::adjustChatHeight);
            return;
        }

        float screenWidth = DeviceUtils2.getDisplayWidth(requireContext());
        // For example, with a root of 2340 px, a screen width of 1080 px and 3x density: 2340 −
        // 600 − 810 = 930 px. That is at least 660 px (220 dp), so the reward list keeps its
        // height, and the container is set to 930 px.
        float availableHeight = rootHeight - DeviceUtils2.dpToPx(200.0F) - screenWidth / 4.0F * 3.0F;
        // Below 220 dp the reward list is collapsed to height 0. A result of 0 or less leaves the
        // container unchanged.
        if (availableHeight < DeviceUtils2.dpToPx(220.0F)) {
            ViewLayoutUtils.setHeight(((MainContentBinding) binding).rewardChatList, 0);
        }
        if (availableHeight > 0.0F) {
            int realHeight = DeviceUtils2.getRealScreenHeight(requireActivity());
            // A value under 200 px on a screen taller than twice its width is sent to the crash
            // reporter as a caught exception, and the container is still resized.
            if (availableHeight < 200.0F && realHeight * 1.0F / screenWidth > 2.0F) {
                CrashReport.postCatchedException(new Throwable("可用高度出现异常 availableHeight="
                        + availableHeight + " screenWidth=" + screenWidth + " rootViewHeight=" + rootHeight + " realHeight=" + realHeight));
            }
            ViewLayoutUtils.setSize(((MainContentBinding) binding).chatContainer, (int) availableHeight);
        }
    }

    /**
     * Central handler for room events. Cases that test the payload with instanceof ignore other
     * types; the rest cast it directly, so each code must be sent with its own payload type. Codes
     * 20009 and 40032 leave the switch and reach the GiftRecord handling after it.
     */
    public void dispatchEvent(int code, Object msg) {

        if (!chatInitialized || getActivity() == null) return;

        switch (code) {
            // The payload is the refresh delay as an Integer, or null for the default.
            case 3:
            case 20004:
                scheduleUserListRefresh((Integer) msg);
                return;
            case 5:
                refreshPublicChat();
                return;
            case 8:
                if (!(msg instanceof UserInfo)) return;
                animateCashIncrease((UserInfo) msg);
                return;
            case 11:
                if (!(msg instanceof ChatMessage)) return;
                addChatMessage((ChatMessage) msg);
                return;
            case 13:
                bindVipEnter((UserInfo) msg);
                return;
            case 16:
                if (!(msg instanceof LiveRoom)) return;
                resetRoom((LiveRoom) msg);
                return;
            case 17:
                resetState();
                return;
            // Keyboard opened: the payload is its height. The height is stored for
            // adjustChatHeight, the header collapses, and an inflated sticker view is told about
            // it.
            case 33: {
                keyboardShown = true;
                Integer height = (Integer) msg;
                keyboardHeight = height;
                collapseHeader();
                if (((MainContentBinding) binding).stickerStub.isInflated())
                    ((StickerView) inflatedOf(((MainContentBinding) binding).stickerStub)).onKeyboardChanged(true, height);
                return;
            }
            // Keyboard closed: the stored height is cleared and the header expands. The payload
            // still goes to the sticker view as its height argument.
            case 34:
                keyboardShown = false;
                keyboardHeight = 0;
                expandHeader();
                if (((MainContentBinding) binding).stickerStub.isInflated())
                    ((StickerView) inflatedOf(((MainContentBinding) binding).stickerStub)).onKeyboardChanged(false, (Integer) msg);
                return;
            case 40:
                refreshAnchorInfo();
                return;
            // The payload is the live duration in seconds, shown through formatDuration.
            case 2122: {
                int seconds = (Integer) msg;
                ((MainContentBinding) binding).liveDurationText.setText(formatDuration(seconds));
                return;
            }
            case 20003:
                notifyAdapter(chatAdapter);
                scheduleWatchCheck();
                return;
            // The payload's text is parsed as a user id. The gift panel opens for that room user,
            // or with null when the user is not found.
            case 20008: {
                long userId = Long.parseLong(msg.toString());
                showGiftPanel(roomViewModel.findRoomUserById(userId));
                return;
            }
            case 20009:
                break;
            case 20014: {
                LuckyWinInfo winInfo = (LuckyWinInfo) msg;
                ((MainContentBinding) binding).giftWinLayout.addWinGift(winInfo);
                return;
            }
            case 20020:
                if (!(msg instanceof TransferRecord)) return;
                startCountdown(((TransferRecord) msg).getCount());
                return;
            case 20023:
                ((MainContentBinding) binding).onlineCountText.setText(msg.toString());
                return;
            // Code 20039. A type 8 gift with a cartoon shows a full-screen effect instead of a
            // barrage, but only while the effect switch (default true) is on. If the alias name is
            // set, it replaces the gift name inside the content.
            case 20039:
                if (msg instanceof GiftMessage) {
                    GiftMessage giftMessage = (GiftMessage) msg;
                    GiftRecord giftRecord = GiftCache.getInstance().findGiftById(giftMessage.getGiftId());
                    if (giftRecord != null && giftMessage.getType() == 8 && CommonUtils.isNotEmptyText(giftRecord.getGiftCartoon())
                            && PrefsHelper.readBoolean("switch_effect", true)) {
                        GiftSvgaMessage giftSvgaMessage = new GiftSvgaMessage();
                        giftSvgaMessage.setGiftName(giftRecord.getName());
                        giftSvgaMessage.setFromIDx(giftMessage.getFromIdx());
                        giftSvgaMessage.setFromName(giftMessage.getFromName());
                        giftSvgaMessage.setSvgaUrl(giftRecord.getGiftCartoon());
                        giftSvgaMessage.setMulti(giftMessage.getMulti());
                        String aliasName = giftRecord.getAliasName();
                        if (CommonUtils.isNotEmptyText(aliasName))
                            giftSvgaMessage.setContent(giftMessage.getContent().replace(giftRecord.getName(), aliasName));
                        else
                            giftSvgaMessage.setContent(giftMessage.getContent());
                        // The effect plays only when addWinBigPrize accepts the message. Either
                        // way the method returns, so such a gift never becomes a barrage.
                        if (roomViewModel.addWinBigPrize(giftSvgaMessage))
                            showGiftFragment(giftSvgaMessage.getSvgaUrl());
                        return;
                    }
                    showBarrage(giftMessage);
                }
                return;
            case 20043:
                showGiftFragment(((GiftRecord) msg).getGiftCartoon());
                return;
            case 20078: {
                GiftSendInfo2 giftSendInfo = (GiftSendInfo2) msg;
                ((MainContentBinding) binding).giftWinLayout.showGiftRain(giftSendInfo);
                return;
            }
            // Mount entrances are queued in the view model only while the effect switch is on.
            // Code 40026 later plays the first queued one.
            case 20084: {
                if (!PrefsHelper.readBoolean("switch_effect", true)) return;
                MountInfo mountInfo = (MountInfo) msg;
                UserDecor userDecor = new UserDecor();
                userDecor.setName(mountInfo.getCarName());
                userDecor.setSvga(mountInfo.getSvga());
                userDecor.setBackground(mountInfo.getBackground());
                userDecor.setUseridx(mountInfo.getUserIdx());
                roomViewModel.addMount(userDecor);
                return;
            }
            case 40000:
            case 40002:
                handleSpecialPanel(msg);
                return;
            case 40001: {
                TransferBannerView bannerView = transferView;
                if (bannerView != null) {
                    bannerView.setVisibility(View.GONE);
                }
                return;
            }
            // The gift panel closes first. The Firework is stored in fireworkPacket before
            // showRewardResult, so later taps on the card see it.
            case 40003:
                dismissGiftPanel();
                if (!(msg instanceof Firework)) return;
                showRewardResult(fireworkPacket = (Firework) msg);
                return;
            // A Long of 0 or less hides the card and stops its shaking; larger values change
            // nothing.
            case 40006:
                if (!(msg instanceof Long)) return;
                if ((Long) msg <= 0L) {
                    ((MainContentBinding) binding).card.setVisibility(View.GONE);
                    ((MainContentBinding) binding).card.stopShake();
                }
                return;
            // Clears every firework-related view and cancels the pending ten-second swap, so the
            // transfer banner cannot reappear afterwards.
            case 40007: {
                ((MainContentBinding) binding).card.stopShake();
                ((MainContentBinding) binding).card.setVisibility(View.GONE);
                TransferBannerView bannerView = transferView;
                if (bannerView != null) {
                    bannerView.setVisibility(View.GONE);
                }
                View firecracker = redPacketView;
                if (firecracker != null) {
                    firecracker.setVisibility(View.GONE);
                }
                CommonUtils.disposeAll(redPacketTask);
                return;
            }
            case 40026: {
                UserDecor firstMount = roomViewModel.getFirstMount();
                if (firstMount != null) {
                    showGiftFragment(firstMount.getSvga());
                }
                return;
            }
            case 40029:
                showCashReward((Integer) msg);
                return;
            case 40030:
                showCashReward(-1);
                return;
            // With the gift panel open, the updated bag item goes to the panel and the progress
            // view. Otherwise it only updates the gift cache.
            case 40031: {
                BagItem bagItem = (BagItem) msg;
                GiftPanelView panel = giftPanel;
                if (panel != null) {
                    panel.onGoodsUpdated(bagItem);
                    ProgressView progressView = this.progressView;
                    if (progressView != null) {
                        progressView.bindBagItem(bagItem);
                    }
                    return;
                }
                GiftCache.getInstance().updateBagItem(bagItem);
                return;
            }
            // Outside single-room mode, a gift with a star idx for a different anchor is dropped.
            // A star idx of 0, or the watched anchor's idx, falls through to the shared gift
            // handling.
            case 40032: {
                GiftRecord gift = (GiftRecord) msg;
                if (!roomViewModel.isSingleRoomMode() && gift.getStarIdx() != 0L
                        && gift.getStarIdx() != roomViewModel.getWatchAnchorId()) {
                    return;
                }
                break;
            }
            case 40033:
                updateGiftRank(((PropCount) msg).getCount());
                return;
            // Only invites addressed to this user are handled. When the PK view model is not
            // running, the socket answers at once with 0 and no invite shows; otherwise the invite
            // view appears above the PK button.
            case 50000: {
                LaunchPk message = (LaunchPk) msg;
                if (message.getToId() == UserInfoHolder.get().getIdx()) {
                    if (!pkViewModel.isRunning()) {
                        BaseSocket.getInstance().responsePk(0, message.getFromId(), message.getToId());
                        return;
                    }
                    showPkInvite(message);
                }
                return;
            }
            // Passes the response to an open PkDialog, found by its class-name tag, and removes
            // the invite view.
            case 50001: {
                PkRequest response = (PkRequest) msg;
                Fragment fragment = getChildFragmentManager().findFragmentByTag(PkDialog.class.getName());
                if (fragment instanceof PkDialog) {
                    ((PkDialog) fragment).onPkResponse(response);
                }
                PkInviteView inviteView = ((MainContentBinding) binding).rootLayout.findViewById(R.id.pk_invite_layout);
                if (inviteView != null) {
                    ((MainContentBinding) binding).rootLayout.removeView(inviteView);
                }
                return;
            }
            // The PK status row replaces the duration only when isLive() is true. Any open PK
            // dialog stops its countdown and closes, and the chat area is resized.
            case 50002: {
                if (roomViewModel.isLive()) {
                    ((MainContentBinding) binding).pkStatusLayout.setVisibility(View.VISIBLE);
                    ((MainContentBinding) binding).liveDurationText.setVisibility(View.GONE);
                }
                PkDialog dialog = pkDialog;
                if (dialog != null) {
                    dialog.stopCountdown();
                    pkDialog.dismiss();
                }
                adjustChatHeight();
                PkInviteView inviteView = ((MainContentBinding) binding).rootLayout.findViewById(R.id.pk_invite_layout);
                if (inviteView != null) {
                    ((MainContentBinding) binding).rootLayout.removeView(inviteView);
                }
                return;
            }
            // Restores the chat sizes adjustChatHeight changed and brings the duration text back
            // when isLive() is true.
            case 50004:
                ViewLayoutUtils.setSize(((MainContentBinding) binding).chatContainer, DeviceUtils2.dpToPx(220.0F));
                ViewLayoutUtils.setHeight(((MainContentBinding) binding).rewardChatList, -2);
                if (roomViewModel.isLive()) {
                    ((MainContentBinding) binding).pkStatusLayout.setVisibility(View.GONE);
                    ((MainContentBinding) binding).liveDurationText.setVisibility(View.VISIBLE);
                }
                return;
            case 50006:
                adjustChatHeight();
                return;
            // showGiftPanel runs first so that giftPanel holds the panel before its first page is
            // selected.
            case 50203:
                showGiftPanel(null);
                giftPanel.selectFirstPage();
                return;
            // A sticker with a negative id hides the sticker view; any other sticker is bound and
            // shown. The view is inflated on first use.
            case 50204: {
                StickerView stickerView = (StickerView) inflatedOf(((MainContentBinding) binding).stickerStub);
                Sticker sticker = (Sticker) msg;
                if (sticker.getId() < 0) {
                    stickerView.setVisibility(View.GONE);
                    return;
                }
                stickerView.bindSticker(sticker);
                stickerView.setVisibility(View.VISIBLE);
                return;
            }
            case 50402: {
                long count = (Long) msg;
                ((MainContentBinding) binding).luckyStarView.startCountdown(count);
                return;
            }
            case 50403:
                ((MainContentBinding) binding).luckyStarView.setVisibility(View.GONE);
                LuckyStarDialog.newInstance((Integer) msg).show(getChildFragmentManager());
                return;
            case 50404: {
                int index = (Integer) msg;
                ((MainContentBinding) binding).luckyStarView.showLuckyStar(index);
                return;
            }
            // A ret of 0 opens an empty reward list. Otherwise type 0 lists user records in
            // RewardListFragment and type 1 lists anchor records in ChannelListFragment; other
            // types show nothing.
            case 50405: {
                RecordResponse response = (RecordResponse) msg;
                if (response.getRet() == 0) {
                    new RewardListFragment().show(getChildFragmentManager());
                    return;
                }

                if (response.getType() == 0) {
                    RewardListFragment fragment = new RewardListFragment();
                    fragment.addItems(response.getUserRecords());
                    fragment.show(getChildFragmentManager());
                    return;
                }
                if (response.getType() == 1) {
                    List<RecordResponse.AnchorRecordData.AnchorRecordItem> records = response.getAnchotRecords();
                    ChannelListFragment fragment = new ChannelListFragment();
                    fragment.addItems(records);
                    fragment.show(getChildFragmentManager());
                }
                return;
            }
            case 50601: {
                List packets = (List) msg;
                roomViewModel.addRedPackets(packets);
                return;
            }
            // A ret of 0 or 1 shows the cash dialog, notifies open RedPacketDialog children and
            // moves on to the next packet. A ret of 2 only shows a toast, and other values do
            // nothing.
            case 50602: {
                RedPacketReceive result = (RedPacketReceive) msg;
                int ret = result.getRet();
                if (ret != 0 && ret != 1) {
                    if (ret == 2) {
                        ToastUtils.showShortResource(R.string.bk);
                    }
                    return;
                }
                RedPacketDialogFragment.newInstance(result.getCash()).show(getChildFragmentManager());
                notifyChildFragments(RedPacketDialog.class);
                roomViewModel.showNextRedPacket();
                return;
            }
            case 50603:
                roomViewModel.updateRedPacketState((WinCountState) msg);
                return;
            case 50604:
                roomViewModel.updateRedPacketCount((WinCountState) msg);
                return;
            case 50605:
                showChatInput((String) msg);
                return;
            // The header shows the room's cover, name and id, while the LiveRoom record takes the
            // master's id and name as its anchor.
            case 60000: {
                RoomInfo roomInfo = (RoomInfo) msg;
                ((MainContentBinding) binding).anchorAvatar.setImageSquareDp(roomInfo.getRoomCover(), 34);
                ((MainContentBinding) binding).anchorNameText.setText(roomInfo.getRoomName());
                ((MainContentBinding) binding).anchorIdText.setText(getString(R.string.mm, roomInfo.getRoomId()));
                roomViewModel.getAnchor().setUserIdx(roomInfo.getMasterId());
                roomViewModel.getAnchor().setAnchorName(roomInfo.getMasterName());
                return;
            }
            case 60001: {
                RoomName roomName = (RoomName) msg;
                ((MainContentBinding) binding).anchorNameText.setText(roomName.getName());
                roomViewModel.getAnchor().setAnchorName(roomName.getName());
                return;
            }
            // Only the watched anchor's rank is shown. Rank 1, ranks 2 to 10 and higher ranks each
            // use their own string, and the last two include the gap.
            case 60002: {
                RankInfo rankInfo = (RankInfo) msg;
                if (rankInfo.getUserId() == roomViewModel.getWatchAnchorId()) {
                    ((MainContentBinding) binding).rankText.setVisibility(View.VISIBLE);
                    int rank = rankInfo.getRank();
                    if (rank == 1) {
                        ((MainContentBinding) binding).rankText.setText(getString(R.string.fc, rankInfo.getRank()));
                    } else if (rank <= 10) {
                        ((MainContentBinding) binding).rankText.setText(getString(R.string.fd, rankInfo.getRank(), rankInfo.getGap()));
                    } else {
                        ((MainContentBinding) binding).rankText.setText(getString(R.string.fe, rankInfo.getRank(), rankInfo.getGap()));
                    }
                    ((MainContentBinding) binding).rankText.setSelected(true);
                }
                return;
            }
            // The game is stored even when it is null. The icon shows and the game web view opens
            // only for a game with a non-empty icon.
            case 60003: {
                NavItem game = InteractiveGames.findGameById((Integer) msg);
                roomViewModel.setGame(game);
                if (game != null && !game.getIcon().isEmpty()) {
                    ((MainContentBinding) binding).gameIcon.setVisibility(View.VISIBLE);
                    ((MainContentBinding) binding).gameIcon.setImageSquareDp(game.getIcon(), 35);
                    showGameWebView(game);
                    return;
                }
                ((MainContentBinding) binding).gameIcon.setVisibility(View.GONE);
                return;
            }
            default:
                return;
        }

        // Shared handling for GiftRecord payloads from codes 20009 and 40032. A count of at least
        // 520 with an active svga also plays full-screen when add520Gift accepts it; for example,
        // 520 qualifies and 519 does not. Every gift is added to the gift-win layout.
        GiftRecord giftRecord = (GiftRecord) msg;
        String svga = giftRecord.getActiveSvga();
        if (giftRecord.getCount() >= 520 && !TextUtils.isEmpty(svga) && roomViewModel.add520Gift(giftRecord)) {
            showGiftFragment(svga);
        }
        ((MainContentBinding) binding).giftWinLayout.addGift(giftRecord);
    }

    /**
     * Turns a gift message into a barrage. For type 0 the sender is looked up among room users. A
     * message that is not full-server is shown only when that sender is found, so non-full-server
     * messages of other types stop here.
     */
    private void showBarrage(GiftMessage message) {
        if (message == null) return;

        int type = message.getType();
        UserInfo sender = null;

        if (type == 0) {
            message.getToIdx();
            sender = roomViewModel.findRoomUserById(message.getFromIdx());
        }

        if (!message.isFullServer() && sender == null) return;

        // Type 0 messages are also added as chat entries, and code 5 scrolls the public list when
        // the chat accepts one.
        if (type == 0) {
            ChatMessage msg = new ChatMessage(message);
            if (roomViewModel.addChat(msg)) dispatchEvent(5, null);
        }

        // The container is inflated on the first barrage, with this fragment as its tap listener
        // and the multi-room offset applied.
        ViewStub stub = ((MainContentBinding) binding).barrageStub.getViewStub();
        if (stub != null) {
            barrageView = (BarrageContainer) stub.inflate();
            barrageView.setOnBarrageListener(this);
            float ty = DeviceUtils2.dpToPx(roomViewModel.isMultiRoom() ? -15.0F : 0.0F);
            barrageView.setTranslationY(ty);
        }

        barrageView.addBarrage(message);
    }

    /**
     * Runs on code 11. The reward list adapter is refreshed in full only when addChat accepts the
     * message.
     */
    public void addChatMessage(ChatMessage message) {
        if (roomViewModel.addChat(message))
            rewardAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the VIP enter menu when an entry finishes. Entries for another anchor's room are
     * ignored. The others become a chat message built from the user's level, guard and name.
     */
    @Override
    public void onEnterEnd(UserInfo userInfo) {


        if (getActivity() == null) return;

        if (userInfo.getStarUserIdx() != roomViewModel.getWatchAnchorId()) return;

        long userIdx = UserInfoHolder.get().getIdx();

        AnchorIndex anchorIndex = userInfo.getEnterInfo();
        ChatMessage content = new ChatMessage(275);

        // When the entry's anchor idx is the current user, the message also carries the channel
        // and target and uses its own text.
        if (anchorIndex.getAnchorIdx() == userIdx) {
            content.setFromChannel(userInfo.getFromChannel());
            content.setToUserIdx(anchorIndex.getAnchorIdx());
            content.setContent(getString(R.string.p7));
        } else {
            content.setContent(getString(R.string.a3a));
        }

        content.setFromUserIdx(userInfo.getIdx());
        content.setFromUserName(userInfo.getNickname());
        content.setFromLevel(userInfo.getLevel());
        content.setFromGrandLevel(userInfo.getGrandLevel());
        content.setFromGuard(userInfo.getGuard());
        if (roomViewModel.addChat(content))
            scrollChatToBottom(chatAdapter);

        // The next queued entry plays only while LiveRoomFragment3.panelState is −1, so the queue
        // pauses otherwise.
        if (LiveRoomFragment3.panelState == -1) ((MainContentBinding) binding).menu.showNextEnter();
    }

    /**
     * Keeps the finished win view so the header animations can reattach it later, then refreshes
     * the floating icon with this win.
     */
    @Override
    public void onWinFinished(GiftWinView giftWinView) {
        this.giftWinView = giftWinView;
        attachGiftWinView(giftWinView);
        refreshRankBanner();
    }

    /** A tap on one of the room's own controls. */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_chat) {
            showChatInput(null);
        } else if (id == R.id.iv_gift) {
            showGiftPanel(null);
        } else if (id == R.id.iv_more) {
            showAudienceList();
        } else if (id == R.id.iv_private_chat) {
            showStickerPanel();
        } else if (id == R.id.iv_share) {
            showShareEntry();
        } else if (id == R.id.rl_anchor_info || id == R.id.iv_portrait) {
            showUserCard(roomViewModel.getWatchAnchorId(), null);
        } else if (id == R.id.tv_online_count) {
            // The online-count tap opens the room tabs with this fragment as their listener.
            RoomTabsFragment audience = RoomTabsFragment.create();
            audience.setListener(this);
            audience.show(getChildFragmentManager());
        } else if (id == R.id.cl_red_packet) {
            new RedPacketDialog().show(getChildFragmentManager());
        } else if (id == R.id.iv_battle) {
            new TransferFragment().show(getChildFragmentManager());
        } else if (id == R.id.tv_grab) {
            // Drawn while the firework's cash is 0; once drawn (-1: all gone, or the cash won) the tap lists its rewards.
            if (fireworkPacket.getCash() == 0) {
                BaseSocket.getInstance().drawCashBox();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", fireworkPacket.getIndex());
            FireworkRewardListFragment rewards = new FireworkRewardListFragment();
            rewards.setArguments(bundle);
            rewards.show(getChildFragmentManager());
        } else if (id == R.id.iv_game) {
            showGameWebView(roomViewModel.getGame());
        }
    }

    /**
     * The header is filled before initChatViews, and dispatchEvent stays inactive until that call.
     * All observers use the view's lifecycle, so they stop when the view is destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The PK button shows only when isLive() is true and the session has no room password. The
        // password observer is added only for the anchor in their own room who has the permission.
        UserInfoHolder session = UserInfoHolder.get();
        ((MainContentBinding) binding).pkButton.setVisibility(roomViewModel.isLive() && !session.haveRoomPassword() ? View.VISIBLE : View.GONE);
        ((MainContentBinding) binding).luckDrawButton.setVisibility(!FeatureFlags.hasRechargeLuckDraw() ? View.GONE : View.VISIBLE);
        if (session.getIdx() == roomViewModel.getWatchAnchorId() && session.haveRoomPasswordPermission()) {
            session.getLiveRoomPsw().observe(getViewLifecycleOwner(), this::updateVisibility);
        }

        if (roomViewModel.isMultiRoom()) {
            ((MainContentBinding) binding).anchorInfoLayout.setVisibility(View.GONE);
        }

        refreshRoomHeader();
        initChatViews();

        DataRepository.getMessageDao().observeConversations(UserInfoHolder.get().getIdx())
                .observe(getViewLifecycleOwner(), this::updateUnreadBadge);

        pkViewModel.getElapsed().observe(getViewLifecycleOwner(), this::updateBadgeVisibility);
        refreshRoomState();

        if (AppConfig.getInstance().isEnabled(ConfigType.MGG_ACTIVITY))
            userViewModel.getActivityList().observe(getViewLifecycleOwner(), this::updateActivityEntry);

        // The first-recharge check runs only when isLive() is false and today's per-user flag
        // still reads true (its default).
        if (roomViewModel != null && !roomViewModel.isLive()) {
            StringBuilder builder = new StringBuilder();
            builder.append("show_first_recharge_").append(DateFormatter.formatToday("yyyy_MM_dd"));
            builder.append("_").append(UserInfoHolder.get().getIdx());
            String firstKey = builder.toString();
            if (PrefsHelper.readBoolean(firstKey, true)) {
                rechargeViewModel.getFirstBilling().observe(getViewLifecycleOwner(), click -> handleFirstRecharge(firstKey, click));
            }
        }
        roomViewModel.getLiveRedPacket().observe(getViewLifecycleOwner(), this::updateRedPacketProgress);
    }

    /**
     * The keyboard is hidden on every tap. Nothing else happens when isLive() is true, the message
     * is null, or its room id is 0 or less. A barrage from the current room only shows a toast.
     */
    @Override
    public void onBarrageTap(GiftMessage message) {

        KeyboardUtils.hideKeyboardView(inputView);

        if (roomViewModel.isLive()) return;
        if (message == null) return;
        if (message.getRoomId() <= 0L) return;

        if (message.getRoomId() == roomViewModel.getAnchor().getRoomId()) {
            ToastUtils.showShortResource(R.string.oz);
            return;
        }

        // Accepting the invite posts the gift's room as an AnchorCursor through
        // sendEnterRoomEvent.
        showInviteDialog(getString(R.string.a2k, message.getFromName()), (dialog, which) -> sendEnterRoomEvent(message, dialog, which));
    }

    /**
     * Gives the VIP enter menu the giftWinContainer view.
     */
    @Override
    public View getEnterView() {
        return ((MainContentBinding) binding).giftWinContainer;
    }

    public void hideInput() {
        KeyboardUtils.hideKeyboardView(inputView);
    }

    /**
     * The ticked value is passed on as the user id for showUserCard.
     */
    @Override
    public void onTimeTick(long time) {
        showUserCard(time, null);
    }

    /**
     * After the superclass switches rooms, the VIP enter queue is filtered, the room user list is
     * cleared, and code 3 with a delay of 0 refreshes the strip at once.
     */
    @Override
    public void switchAnchorRoom(UserInfo userInfo) {
        super.switchAnchorRoom(userInfo);
        ((MainContentBinding) binding).menu.filterPendingEnters();
        roomViewModel.clearRoomUserList();
        dispatchEvent(3, 0);
    }

    /**
     * Registers with the EventBus here to match the unregister in onDestroy. View models come from
     * the activity, so other fragments of the same activity share them. panelState is reset to −1,
     * the value the chat tip and the VIP queue check for.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        LiveRoomFragment3.panelState = -1;
        pkViewModel = new ViewModelProvider(requireActivity()).get(CountdownViewModel.class);
        rechargeViewModel = new ViewModelProvider(requireActivity()).get(BillingFirstVM.class);
        userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        roomViewModel = new ViewModelProvider(requireActivity()).get(RoomViewModel.class);
        roomViewModel.requestRoomAct();
    }

    /**
     * Handles map events on the main thread. Only the ShowBigGift key is used, and its value must
     * be a GiftRecord whose cartoon is played.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Map<String, Object> event) {
        if (event.containsKey(RoomViewModel.ShowBigGift)) {
            showGiftFragment(((GiftRecord) event.get(RoomViewModel.ShowBigGift)).getGiftCartoon());
        }
    }

    /**
     * Stops overlays and music before unregistering, which pairs with the register call in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        hideOverlays();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Looks up the gift's sender among room users. When the sender is not found, a centred toast
     * appears; otherwise their user card opens with the found record.
     */
    @Override
    public void onGiftClicked(GiftRecord gift) {
        UserInfo receiver = roomViewModel.findRoomUserById(gift.getFromUserIdx());
        if (receiver == null) {
            Toast toast = Toast.makeText(getContext(), getString(R.string.a3c), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            showUserCard(receiver.getIdx(), receiver);
        }
    }
}
