/*
 * Shows a room user's card as a dialog fragment and routes its buttons to room actions. A dialog
 * is built through Factory with the user id and, for a mic slot, the slot index and mute flags.
 * onCreate resolves that user from the shared RoomViewModel lists and locates the RoomListener.
 * bindView then fills the card, first from local info and then from the user-detail request, and
 * onClick dispatches each button. Arguments and both view models are read lazily on first use,
 * which must come after setArguments and after attachment; mic, manager and follow actions go out
 * through the BaseSocket singleton or FansApi.
 */
package app.ui2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import family.LiveRoomFragment;
import app.family.LiveRoomFragment2;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.ui.RoomListener;

import java.util.Iterator;
import java.util.List;

import app.article.UpPhoneFragment;

import app.http.RxHttp;

import app.live.model.FamilyInfo;
import app.live.model.JoinedRoomUser;
import app.live.model.RoomViewModel;
import app.live.model.UserDetail;
import app.live.model.UserInfo;
import app.live.model.UserInfoHolder;
import app.live.model.UserProfile4;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.widget.FrescoImageView;

import app.base.LiveApplication;

import app.core.FollowedUserSet;

import app.fragment.BaseFragment;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import app.binding.DetailBinding4;

import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import app.viewmodel.MicRequestViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.api.FansApi;

import kotlin.text.StringsKt;

import jx.lv.gt.R;

public final class RoomUserDialog extends BaseFragment<DetailBinding4> implements View.OnClickListener {
    private final Lazy dialogIdx;
    /**
     * Mic slot index. It reads -1 when the dialog was built with create(), and that keeps the
     * multi-room mic controls hidden in updateMenuLayout.
     */
    private final Lazy index;
    private final Lazy mutedAudio;
    private final Lazy mutedVideo;
    /**
     * Both view models come from the host activity's store, not from this dialog, so they outlive
     * the dialog's dismissal.
     */
    private final Lazy muteViewModel;
    private final Lazy roomViewModel;
    /**
     * The shown user as found in the room lists during onCreate. It is null when no list entry
     * matches, and then the mention, gift and controller private-chat paths do nothing.
     */
    private UserInfo userInfo;
    /**
     * Set only when the user-detail request succeeds. Until then the family link does nothing, and
     * private chat falls back to userInfo.
     */
    private UserDetail userProfile;
    /**
     * Result of the manager lookup. It stays false until loadRoomManagers succeeds and decides
     * whether the manager button removes or grants the role.
     */
    private boolean isRoomManager;
    /**
     * Receives mention, gift and private-chat requests. A value given through setController before
     * onCreate is kept; otherwise findController searches for it.
     */
    private RoomListener controller;
    public static final RoomUserDialog.Factory FACTORY = new RoomUserDialog.Factory();

    public static final class Factory {
        private Factory() {
        }

        /**
         * Stores only the user id, so index reads as -1 and both mute flags read as false.
         */
        public final RoomUserDialog create(final long userIdx) {
            RoomUserDialog dialog = new RoomUserDialog();
            Bundle args = new Bundle();
            args.putLong("dialog_idx", userIdx);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Used for a user on a mic slot. The two flags drive the toggle labels and icons only when
         * the slot belongs to the local user.
         */
        public final RoomUserDialog createWithMute(final long userIdx, final int index, final boolean mutedVideo, final boolean mutedAudio) {
            RoomUserDialog dialog = new RoomUserDialog();
            Bundle args = new Bundle();
            args.putLong("dialog_idx", userIdx);
            args.putInt("index", index);
            args.putBoolean("mutedVideo", mutedVideo);
            args.putBoolean("mutedAudio", mutedAudio);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public static final RoomUserDialog newInstance(final long userIdx) {
        return FACTORY.create(userIdx);
    }

    // Loads the room administrators and marks whether the shown user is one of them
    private final void loadRoomManagers(final DetailBinding4 view) {
        // Requests the administrator list for the current room, typed as List of JoinedRoomUser.
        // lifeOnMain ties the subscription to this fragment and delivers results on the main
        // thread.
        KotlinExtensionKt.lifeOnMain(RxHttp.Companion.get("/Living/GetRoomAdministrator")
                .add("roomid", LiveApplication.getInstance().getCurrentRoomId())
                .add("type", 1)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(JoinedRoomUser.class))))), this)
                .subscribe(value -> {
                    List<JoinedRoomUser> managers = (List<JoinedRoomUser>) value;
                    JoinedRoomUser match = null;
                    // The first entry whose user id equals the dialog's user id counts as a match;
                    // an empty list leaves match null.
                    for (JoinedRoomUser manager : managers) {
                        if (manager.getUseridx() == this.getDialogIdx()) {
                            match = manager;
                            break;
                        }
                    }

                    this.isRoomManager = match != null;
                    // Label and top icon reflect whether the role is currently held, so the next
                    // click in onRoomManagerClick reverses it.
                    view.tvRoomManager.setText(this.isRoomManager ? R.string.dx : R.string.zu);
                    int icon = this.isRoomManager ? R.drawable.s_ : R.drawable.so;
                    view.tvRoomManager.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                }, error -> ActionErrorConsumer.INSTANCE.invoke(error));
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindowLayout();
    }

    @Override
    public void bindView(final DetailBinding4 binding, final Bundle savedInstanceState) {
        binding.setListener(this);
        // The manager button appears only on another user's card and only when the local led value
        // is above 90; otherwise it is set to GONE (8). For example, led 100 starts the lookup,
        // while led 90 hides the button.
        if (this.getDialogIdx() != UserInfoHolder.get().getIdx()) {
            int ledStatus = UserInfoHolder.get().getLed();
            if (ledStatus > 90) {
                this.loadRoomManagers(binding);
            } else {
                binding.tvRoomManager.setVisibility(8);
            }
        } else {
            binding.tvRoomManager.setVisibility(8);
        }

        // Must come after the manager-button visibility is set above, because the width split
        // counts the visible menu children.
        this.updateMenuLayout(binding);
        LiveData followedUsers = FollowedUserSet.getInstance().getFollowedUsers();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Each change of the followed set refreshes the follow button for this user. The observer
        // is bound to the view lifecycle, so it stops when the view is destroyed.
        followedUsers.observe(owner, users -> this.updateFollowButton(this.getDialogIdx()));
        UserInfo info = this.userInfo;
        // For a robot, the header is filled at once from the local UserInfo. An empty sign is
        // replaced by a default string resource, and the head photo is loaded as a 68 dp square.
        boolean robot = false;
        if (info != null) {
            if (info.isRobot()) {
                robot = true;
            }
        }

        if (robot) {
            UserProfile4 header = new UserProfile4();
            UserInfo robotInfo = this.userInfo;
            header.setUserIdx(robotInfo.getIdx());
            header.setAnchorName(robotInfo.getNickname());
            header.setGender(robotInfo.getSex());
            String sign = robotInfo.getSign();
            String shownSign = sign;
            if (TextUtils.isEmpty(sign)) {
                shownSign = this.getString(R.string.i9);
            }

            header.setSign(shownSign);
            binding.setHeader(header);
            binding.levelView.setLevel(robotInfo.getLevel());
            FrescoImageView headView = binding.ivHead;
            headView.setImageSquareDp(robotInfo.getPhoto(), 68);
        }

        // The detail request runs for every user, robots included, and overwrites the header and
        // photo when it succeeds.
        this.bindUserProfile(binding, this.getDialogIdx());
        // Mention needs a resolved UserInfo, so the button is disabled when none was found.
        if (this.userInfo == null) {
            binding.tvAt.setEnabled(false);
        }

        // On one's own card, following and gifting are disabled.
        if (this.getDialogIdx() == UserInfoHolder.get().getIdx()) {
            binding.tvFollow.setEnabled(false);
            binding.tvSendGift.setEnabled(false);
        }

    }

    /**
     * Takes effect only if called before onCreate. After that, findController has already run, and
     * any value set here replaces the one it found.
     */
    public final void setController(final RoomListener controller) {
        this.controller = controller;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.user_card_df);
        // Linear search of the room's user list by id; found becomes null when the loop ends
        // without a match.
        Iterable users = this.getRoomViewModel().getRoomUserList();
        Iterator userIterator = users.iterator();

        Object found;
        while(true) {
            if (userIterator.hasNext()) {
                Object candidate = userIterator.next();
                UserInfo user = (UserInfo)candidate;
                if (user.getIdx() != this.getDialogIdx()) {
                    continue;
                }

                found = candidate;
                break;
            }

            found = null;
            break;
        }

        this.userInfo = (UserInfo)found;
        // Falls back to the anchor list only when no room user matched and the id equals
        // LiveApplication's current user id.
        if (this.userInfo == null && this.getDialogIdx() == LiveApplication.getInstance().getUserIdx()) {
            users = this.getRoomViewModel().getAnchorList();
            Iterator anchorIterator = users.iterator();

            while(true) {
                if (anchorIterator.hasNext()) {
                    Object candidate = anchorIterator.next();
                    UserInfo anchor = (UserInfo)candidate;
                    if (anchor.getIdx() != this.getDialogIdx()) {
                        continue;
                    }

                    found = candidate;
                    break;
                }

                found = null;
                break;
            }

            this.userInfo = (UserInfo)found;
        }

        // Runs after userInfo is resolved; it does nothing if setController already supplied a
        // listener.
        this.findController();
    }

    @Override
    public void onClick(final View v) {
        final UserDetail profile;
        // Dispatches on the clicked view's id and ignores unknown ids. This dialog is also
        // RoomManageDialog's click listener (see showMoreDialog), so clicks from that dialog
        // arrive here as well.
        switch (v.getId()) {
            case R.id.iv_head:
                ActivityNavigationKt.openUser(this, this.getDialogIdx());
                return;
            case R.id.iv_more:
                this.showMoreDialog();
                return;
            case R.id.tv_at:
                this.mentionUser();
                return;
            case R.id.tv_family_name:
                // The family link works only once the detail request has stored userProfile.
                profile = this.userProfile;
                if (profile != null) {
                    ActivityNavigationKt.openFamily(this, profile.getFamilyInfo().getRoomId());
                }

                return;
            case R.id.tv_follow:
                this.onFollowClick();
                return;
            case R.id.tv_mv_anchor_rank:
                AnchorTabsFragment.FACTORY.create(this.getDialogIdx()).show(this.getChildFragmentManager());
                return;
            case R.id.tv_mv_down_phone:
                this.requestDownPhone(this.getDialogIdx(), this.getIndex());
                return;
            case R.id.tv_mv_toggle_audio:
                this.onToggleAudio();
                return;
            case R.id.tv_mv_toggle_video:
                this.onToggleVideo();
                return;
            case R.id.tv_private_chat:
                this.onPrivateChat();
                return;
            case R.id.tv_room_manager:
                this.onRoomManagerClick();
                return;
            case R.id.tv_send_gift:
                this.sendGift();
                return;
            default:
                return;
        }
    }

    private final void showFamilyName(final FamilyInfo inf) {
        // An empty or null family name leaves the view as laid out; otherwise it is made VISIBLE
        // (0), filled and marked selected.
        String familyName = inf.getFamilyName();
        if (TextUtils.isEmpty(familyName)) {
            return;
        }

        TextView familyView = ((DetailBinding4)this.getBinding()).tvFamilyName;
        familyView.setVisibility(0);
        familyView.setText(familyName);
        familyView.setSelected(true);
    }

    private final void requestDownPhone(final long userIdx, final int index) {
        // For the local user, a confirm dialog with explicit text and button resources is wired to
        // DownPhoneConfirmListener. For another user, that user must be in the room list,
        // otherwise only a toast appears; the confirm text then includes their nickname, and
        // DownPhoneSelfListener handles the click.
        if (userIdx == UserInfoHolder.get().getIdx()) {
            ConfirmDialog selfDialog = ConfirmDialog.FACTORY.createWithButtons(this.getString(R.string.in), R.string.im, R.string.hb);
            selfDialog.setOnClickListener(new DownPhoneConfirmListener(userIdx, index));
            // Shown through the parent fragment manager rather than this dialog's child manager,
            // because this dialog is dismissed right after.
            selfDialog.show(this.getParentFragmentManager());
        } else {
            UserInfo roomUser = this.getRoomViewModel().findRoomUserById(userIdx);
            if (roomUser == null) {
                ToastUtils.showShortResource(R.string.a3c);
            } else {
                String message = this.getString(R.string.io, roomUser.getNickname());
                ConfirmDialog userDialog = ConfirmDialog.FACTORY.createWithButtons(message);
                userDialog.setOnClickListener(new DownPhoneSelfListener(userIdx, index));
                userDialog.show(this.getParentFragmentManager());
            }
        }

        // Dismisses the card in every branch, including the one that only toasts.
        this.dismiss();
    }

    private final void mentionUser() {
        // Needs both a controller and a resolved user. It passes the user to onRoomJoined and then
        // closes; without either, the click does nothing.
        RoomListener listener = this.controller;
        if (listener != null) {
            UserInfo info = this.userInfo;
            if (info != null) {
                listener = this.controller;
                if (listener != null) {
                    listener.onRoomJoined(info);
                }

                // Allowing state loss lets the close go through even after the host has saved its
                // state.
                this.dismissAllowingStateLoss();
            }
        }

    }

    // Looks up the live room fragment that handles actions on the shown user
    private final void findController() {
        if (this.controller != null) {
            return;
        }

        FragmentActivity activity = this.getActivity();
        LiveRoomFragment roomFragment = null;
        FragmentManager activityManager;
        Fragment container;
        FragmentManager childManager;
        Fragment found;
        // The lookup goes from the activity's fragment manager to the fragment tagged with
        // LiveRoomFragment2's simple name, then through its child manager to the fragment tagged
        // with LiveRoomFragment's full class name. Any missing link leaves controller null.
        if (activity != null && (activityManager = activity.getSupportFragmentManager()) != null && (container = activityManager.findFragmentByTag(LiveRoomFragment2.class.getSimpleName())) != null && (childManager = container.getChildFragmentManager()) != null) {
            found = childManager.findFragmentByTag(LiveRoomFragment.class.getName());
        } else {
            found = null;
        }

        if (found instanceof LiveRoomFragment) {
            roomFragment = (LiveRoomFragment)found;
        }

        this.controller = roomFragment;
    }

    private final void onFollowClick() {
        UserInfo info = this.userInfo;
        if (info != null) {
            // A known user with level 0 gets no request. The button shows the same text resource
            // as the followed state in updateFollowButton and is disabled.
            if (info.getLevel() == 0) {
                ((DetailBinding4)this.getBinding()).tvFollow.setText(R.string.kq);
                ((DetailBinding4)this.getBinding()).tvFollow.setEnabled(false);
                return;
            }
        }

        // Following oneself only shows a toast.
        if (this.getDialogIdx() == UserInfoHolder.get().getIdx()) {
            ToastUtils.showShortResource(R.string.u9);
        } else {
            this.sendFollowRequest(this.getDialogIdx());
        }
    }

    private final void sendFollowRequest(final long userIdx) {
        // A successful result is ignored, and failures go to ActionErrorConsumer. The button
        // itself changes only through the FollowedUserSet observer set up in bindView.
        KotlinExtensionKt.life(FansApi.follow(userIdx, 1), this).subscribe(value -> EmptyConsumer.INSTANCE.invoke(value), error -> ActionErrorConsumer.INSTANCE.invoke(error));
    }

    // Shows the multi-room mic controls and spreads the visible menu items over the screen width
    private final void updateMenuLayout(final DetailBinding4 view) {
        // Mic controls need a multi-room and a real slot index (index >= 0). The local user's own
        // slot always gets them; for other slots the local led value must be exactly 120, 100 or
        // 90. For example, led 110 hides them.
        if (this.getRoomViewModel().isMultiRoom() && this.getIndex() >= 0) {
            int ledStatus = UserInfoHolder.get().getLed();
            if (this.getDialogIdx() == UserInfoHolder.get().getIdx() || ledStatus == 120 || ledStatus == 100 || ledStatus == 90) {
                view.tvMvDownPhone.setVisibility(View.VISIBLE);
                view.tvMvToggleVideo.setVisibility(View.VISIBLE);
                view.tvMvToggleAudio.setVisibility(View.VISIBLE);

                int textRes;
                boolean audioMuted;
                boolean videoMuted;
                int videoIcon;
                // On the own slot, both labels and icons follow the mute flags passed in the
                // arguments.
                if (this.getDialogIdx() == UserInfoHolder.get().getIdx()) {
                    TextView audioView = view.tvMvToggleAudio;
                    textRes = this.isMutedAudio() ? R.string.v0 : R.string.f5;
                    audioView.setText(textRes);
                    TextView videoView = view.tvMvToggleVideo;
                    textRes = this.isMutedVideo() ? R.string.v1 : R.string.f6;
                    videoView.setText(textRes);
                    videoIcon = this.isMutedVideo() ? R.drawable.sh : R.drawable.sb;
                    int audioIcon;
                    if (this.isMutedAudio()) {
                        audioIcon = R.drawable.sg;
                    } else {
                        audioIcon = R.drawable.sa;
                    }

                    view.tvMvToggleAudio.setCompoundDrawablesWithIntrinsicBounds(0, audioIcon, 0, 0);
                    view.tvMvToggleVideo.setCompoundDrawablesWithIntrinsicBounds(0, videoIcon, 0, 0);
                } else {
                    // For another slot, audio state comes from the lock map and video state from
                    // the mute map, both keyed by user id. A missing key counts as not muted,
                    // since only Boolean.TRUE matches.
                    Object audioState = this.getMuteViewModel().getLockStates().get(this.getDialogIdx());
                    Boolean muted = Boolean.TRUE;
                    audioMuted = Intrinsics.areEqual(audioState, muted);
                    videoMuted = Intrinsics.areEqual(this.getMuteViewModel().getMuteStates().get(this.getDialogIdx()), muted);
                    TextView audioView = view.tvMvToggleAudio;
                    if (audioMuted) {
                        textRes = R.string.v0;
                    } else {
                        textRes = R.string.f5;
                    }

                    audioView.setText(textRes);
                    int videoVisibility;
                    if (videoMuted) {
                        videoVisibility = 8;
                    } else {
                        videoVisibility = 0;
                    }

                    // The video toggle is hidden with GONE (8) when that user's video is muted,
                    // rather than being relabelled.
                    view.tvMvToggleVideo.setVisibility(videoVisibility);
                    int audioIcon;
                    if (audioMuted) {
                        audioIcon = R.drawable.sg;
                    } else {
                        audioIcon = R.drawable.sa;
                    }

                    view.tvMvToggleAudio.setCompoundDrawablesWithIntrinsicBounds(0, audioIcon, 0, 0);
                }
            }
        }

        LinearLayout menu = view.llMenu;
        Iterator<View> childIterator = ViewGroupKt.getChildren(menu).iterator();

        // Counts the visible menu children, which includes any mic items just made visible.
        int visibleCount = 0;
        while(childIterator.hasNext()) {
            View child = childIterator.next();
            if (child.getVisibility() == 0) {
                visibleCount++;
            }
        }

        int displayWidth = DeviceUtils2.getDisplayWidth(this.getContext());
        float itemWidth;
        // More than five visible items share the width as 5.5 slots. Five or fewer split it evenly
        // using integer division before the float conversion. For example, at 1080 px, 7 items get
        // 196 px each and 4 items get 270 px each.
        if (visibleCount > 5) {
            itemWidth = displayWidth / 5.5F;
        } else {
            itemWidth = displayWidth / visibleCount * 1.0F;
        }

        menu = view.llMenu;
        Iterator<View> sizeIterator = ViewGroupKt.getChildren(menu).iterator();

        // Every child gets the width, whether visible or not.
        while(sizeIterator.hasNext()) {
            View child = sizeIterator.next();
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.width = (int)itemWidth;
            child.setLayoutParams(layoutParams);
        }

    }

    private final void showMoreDialog() {
        // Passes the user id and the possibly null UserInfo under its class's simple name, and
        // shows the dialog in the child fragment manager.
        RoomManageDialog manageDialog = new RoomManageDialog();
        Bundle args = new Bundle();
        args.putLong("userIdx", this.getDialogIdx());
        args.putSerializable(UserInfo.class.getSimpleName(), this.userInfo);
        manageDialog.setArguments(args);
        manageDialog.setClickListener(this);
        manageDialog.show(this.getChildFragmentManager());
    }

    private final void onPrivateChat() {
        // With a controller and a user, onRoomChanged receives the user and followed ^ 1, which is
        // 0 when the user is followed and 1 when not. Without them, a chat page opens directly,
        // preferring the detail profile over the local info.
        if (this.controller != null && this.userInfo != null) {
            int followed;
            if (FollowedUserSet.getInstance().containsUser(this.getDialogIdx())) {
                followed = 1;
            } else {
                followed = 0;
            }

            RoomListener listener = this.controller;
            if (listener != null) {
                listener.onRoomChanged(this.userInfo, followed ^ 1);
            }

            this.dismissAllowingStateLoss();
        } else if (this.userProfile != null) {
            UserDetail profile = this.userProfile;
            UserProfile4 userBase = profile.getUserBase();
            ActivityNavigationKt.openPrivateChat(this, userBase.getUserIdx(), userBase.getAnchorName(), userBase.getSmallPic());
        } else if (this.userInfo != null) {
            UserInfo info = this.userInfo;
            long userIdx = info.getIdx();
            info = this.userInfo;
            String nickname;
            if (info != null) {
                nickname = info.getNickname();
            } else {
                nickname = null;
            }

            info = this.userInfo;
            ActivityNavigationKt.openPrivateChat(this, userIdx, nickname, info != null ? info.getPhoto() : null);
        }

    }

    private final void onToggleAudio() {
        // On the own slot, local audio is toggled through the parent fragment when it is an
        // UpPhoneFragment and does nothing otherwise. On another slot, the socket gets the slot
        // index with 1 when the lock map marks the user and 0 otherwise.
        if (this.getDialogIdx() == UserInfoHolder.get().getIdx()) {
            UpPhoneFragment upPhoneFragment = null;
            Fragment parent = this.getParentFragment();
            if (parent instanceof UpPhoneFragment) {
                upPhoneFragment = (UpPhoneFragment)parent;
            }

            if (upPhoneFragment != null) {
                upPhoneFragment.toggleLocalAudio();
            }
        } else {
            Boolean muted = (Boolean)this.getMuteViewModel().getLockStates().get(this.getDialogIdx());
            int state;
            if (Intrinsics.areEqual(muted, Boolean.TRUE)) {
                state = 1;
            } else {
                state = 0;
            }

            BaseSocket.getInstance().mvToggleAudio(this.getIndex(), state);
        }

        this.dismiss();
    }

    private final void onToggleVideo() {
        if (this.getDialogIdx() == UserInfoHolder.get().getIdx()) {
            // Sends the slot index with 1 when video is muted and 0 otherwise. The own slot reads
            // the argument flag, and other slots read the mute map.
            BaseSocket.getInstance().mvToggleVideo(this.getIndex(), this.isMutedVideo() ? 1 : 0);
        } else {
            Boolean muted = (Boolean)this.getMuteViewModel().getMuteStates().get(this.getDialogIdx());
            BaseSocket.getInstance().mvToggleVideo(this.getIndex(), Intrinsics.areEqual(muted, Boolean.TRUE) ? 1 : 0);
        }

        this.dismiss();
    }

    private final void updateFollowButton(final long userIdx) {
        TextView followView = ((DetailBinding4)this.getBinding()).tvFollow;
        // Updates for other ids are ignored. The followed check comes first, so a followed user
        // shows the followed state even on one's own card; otherwise one's own card is disabled,
        // and anyone else gets an enabled follow button.
        if (this.getDialogIdx() == userIdx) {
            if (FollowedUserSet.getInstance().containsUser(userIdx)) {
                followView.setText(R.string.kq);
                followView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.se, 0, 0);
                followView.setEnabled(false);
            } else if (userIdx == UserInfoHolder.get().getIdx()) {
                followView.setEnabled(false);
                followView.setText(R.string.ax);
            } else {
                followView.setText(R.string.ax);
                followView.setEnabled(true);
                followView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sd, 0, 0);
            }
        }

    }

    private final void onRoomManagerClick() {
        // Chooses between the two socket calls from isRoomManager. That flag stays false until
        // loadRoomManagers succeeds, so until then the click sends setRoomManager.
        if (this.isRoomManager) {
            BaseSocket.getInstance().removeRoomManager(this.getDialogIdx());
        } else {
            BaseSocket.getInstance().setRoomManager(this.getDialogIdx());
        }

        this.dismiss();
    }

    private final void sendGift() {
        // Has the same preconditions as mentionUser and passes the user to onRoomLeft.
        RoomListener listener = this.controller;
        if (listener != null) {
            UserInfo info = this.userInfo;
            if (info != null) {
                listener = this.controller;
                if (listener != null) {
                    listener.onRoomLeft(info);
                }

                this.dismissAllowingStateLoss();
            }
        }

    }

    private final void bindUserProfile(final DetailBinding4 binding, final long userIdx) {
        // On success, the detail is stored first, so the family link and private chat can use it;
        // failures go to ProfileErrorConsumer.
        KotlinExtensionKt.life(FansApi.INSTANCE.getUserDetail(userIdx), this).subscribe(value -> {
            UserDetail detail = (UserDetail) value;
            this.userProfile = detail;
            UserProfile4 userBase = detail.getUserBase();
            int level = userBase.getLevel();
            binding.ageGenderView.bindDate(userBase.getBirthday(), userBase.getGender());
            // The level badge is bound only for levels above 1.
            if (level > 1) {
                binding.setUserLevel(level);
            }

            binding.setHeadId(userBase.getHeadId());
            // A head frame is shown only when headId is positive. A URL containing "webp" goes
            // through ImageLoader.loadWebp, and any other URL is loaded as a 92 dp square.
            if (userBase.getHeadId() > 0) {
                binding.ivHeadBg.setVisibility(0);
                String headBg = userBase.getHeadBg();
                if (StringsKt.contains(headBg, "webp", false)) {
                    FrescoImageView headBgView = binding.ivHeadBg;
                    ImageLoader.loadWebp(headBgView, headBg);
                } else {
                    binding.ivHeadBg.setImageSquareDp(headBg, 92);
                }
            }

            FamilyInfo familyInfo = detail.getFamilyInfo();
            this.showFamilyName(familyInfo);
            binding.levelView.setLevel(userBase.getGradeLevel());
            binding.ivHead.setImageSquareDp(userBase.getBigPic(), 68);
            // An empty sign is replaced in the UserProfile4 object before the header is bound, so
            // the header shows the default text.
            if (TextUtils.isEmpty(userBase.getSign())) {
                userBase.setSign(this.getString(R.string.i9));
            }

            binding.setHeader(detail.getUserBase());
            binding.setUserOther(detail.getUserOther());
            // A positive shortIdx shows the styled short id and sets the plain id to INVISIBLE
            // (4), which keeps its layout space. Otherwise the plain id is visible and the short
            // id view is GONE.
            if (userBase.getShortIdx() > 0) {
                binding.tvIdx.setVisibility(4);
                binding.shortIdxView.setVisibility(0);
                binding.shortIdxView.setShortId(userBase.getShortBg(), userBase.getShortIdx(), userBase.getShortColor());
            } else {
                binding.tvIdx.setVisibility(0);
                binding.shortIdxView.setVisibility(8);
            }

            binding.tvCity.setText(userBase.getCity());
        }, error -> ProfileErrorConsumer.INSTANCE.invoke(error));
    }

    private final boolean isMutedAudio() {
        // Argument flag, which is false when absent.
        return (Boolean)this.mutedAudio.getValue();
    }

    private final boolean isMutedVideo() {
        return (Boolean)this.mutedVideo.getValue();
    }

    private final MicRequestViewModel getMuteViewModel() {
        return (MicRequestViewModel)this.muteViewModel.getValue();
    }

    private final RoomViewModel getRoomViewModel() {
        return (RoomViewModel)this.roomViewModel.getValue();
    }

    private final long getDialogIdx() {
        return ((Number)this.dialogIdx.getValue()).longValue();
    }

    private final int getIndex() {
        return ((Number)this.index.getValue()).intValue();
    }

    public RoomUserDialog() {
        // Argument readers are lazy, so the Bundle is read on first use after setArguments, and
        // requireArguments throws if none was set. The defaults are index -1 and false for both
        // mute flags; dialog_idx has no explicit default, so it reads 0 when missing.
        this.dialogIdx = LazyKt.lazy(new Function0<Long>() {
            @Override
            public Long invoke() {
                return RoomUserDialog.this.requireArguments().getLong("dialog_idx");
            }
        });
        this.index = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return RoomUserDialog.this.requireArguments().getInt("index", -1);
            }
        });
        this.mutedAudio = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return RoomUserDialog.this.requireArguments().getBoolean("mutedAudio", false);
            }
        });
        this.mutedVideo = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return RoomUserDialog.this.requireArguments().getBoolean("mutedVideo", false);
            }
        });
        // Both view models take the activity's store, extras and factory through supplier lambdas.
        // The two supplier sets return the same kinds of values, and lookup happens on first
        // access.
        this.muteViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MicRequestViewModel.class), new ViewModelStoreSupplier(this), new ViewModelExtrasSupplier(null, this), new ViewModelFactorySupplier(this));
        this.roomViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomViewModel.class), new OwnerStoreSupplier(this), new OwnerExtrasSupplier(null, this), new OwnerFactorySupplier(this));
    }
}
