/*
 * Abstract base of the live-room fragment. It opens the room's overlay panels (gift panel,
 * font-size popup, share, room password, contacts, private chat, audience toolbar) and restores
 * the room layout when they close. Opening a panel goes through setPanelState, which records the
 * panel code in the static panelState, sets the navigation bar colour, pushes the bottom
 * navigation up through updateBottomOffset and hides the room's chat, badge and progress views.
 * Closing a panel goes through resetPanelLayout, which sets panelState back to -1, shows those
 * views again and drops the inherited roomInfo dialog reference. Callbacks from the user card,
 * gift panel and tool panel (onRoomChanged, onSendGift, onResult and others) are wired into these
 * openers.
 */
package app.family;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import app.base.LiveApplication;
import app.binding.MainContentBinding;
import app.article.LoggingObserver;
import app.live.model.LinkCard;
import app.live.model.LiveRoom;
import app.live.model.UserInfo;
import app.live.model.UserInfoHolder;
import app.ui.RoomListener;
import app.widget.FontSizePopup;
import app.widget.GiftPanelView;
import app.widget.ProgressView;
import app.ui2.AdminAddDialog;
import app.ui2.ChatFragment;
import app.ui2.ConfirmDialog;
import app.ui2.ContactsFragment;
import app.ui2.GiftGuideDialog;
import app.ui2.LiveToolbarFragment;
import app.ui2.RoomUserDialog;
import app.ui2.ShareDialog;
import dialog.BaseDialogFragment;
import dialog.BottomSheetFragment;

import kotlin.Unit;

import com.tencent.bugly.crashreport.CrashReport;

import app.net.ErrorHandler;

import app.http.RxHttp;

import jx.lv.gt.R;
import jx.soc.BaseSocket;

import app.util.DeviceUtils2;
import app.util.KeyboardUtils;
import app.util.PrefsHelper;
import app.util.ViewLayoutUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 直播间公共逻辑基类
 */
public abstract class LiveRoomFragment3 extends RoomBaseFragment
        implements GiftPanelView.OnGiftListener, RoomListener, LiveToolbarFragment.OnDismissListener {
    /**
     * Unread message count. When it is positive, resetPanelLayout shows it on the textSixteen
     * badge.
     */
    protected int unreadCount;
    /**
     * 当前展开的面板类型，-1 表示没有展开的面板
     */
    public static int panelState = -1;
    /**
     * 字体大小弹窗
     */
    protected FontSizePopup fontSizePopup;
    /**
     * 进度条
     */
    protected ProgressView progressView;
    /**
     * 礼物面板
     */
    protected GiftPanelView giftPanel;

    /**
     * Shows the fixed message R.string.lf through the given handler.
     */
    public static void showErrorDialog(ErrorHandler errorHandler) {
    	showErrorMessage(errorHandler);
    }

    /**
     * Returns without calling the consumer when the application holds no room. The result is
     * parsed as a LinkCard; failures go to LoggingObserver instead of the consumer. In both
     * cases the room layout is restored.
     */
    private void requestShareInfo(Consumer<LinkCard> consumer) {
        LiveRoom roomInfo = LiveApplication.getInstance().getRoomInfo();
        if (roomInfo == null) {
            resetPanelLayout();
            return;
        }
        long roomId = roomInfo.getRoomId();
        long idx = UserInfoHolder.get().getIdx();
        long anchorId = roomViewModel.getWatchAnchorId();
        // When a watched anchor id is set (anything other than -1), the share is requested for
        // that anchor instead of the current user.
        if (anchorId != -1) {
            idx = anchorId;
        }
        // RxLife.toMain binds the request to this fragment and delivers results on the main
        // thread, so callbacks do not arrive after the fragment is gone.
        RxHttp.get("/share/index")
                .add("idx", roomId)
                .add("useridx", idx)
                .toObservable(LinkCard.class)
                .to(com.rxjava.rxlife.RxLife.toMain(this))
                .subscribe(consumer, throwable -> {
                    resetPanelLayout();
                    new LoggingObserver().accept(throwable);
                });
    }

    /**
     * Dismiss handler of the font-size popup. It clears the panel state and margins but, unlike
     * resetPanelLayout, does not restore the badge, progress view or sticker guide.
     */
    private void resetPanelState() {
        panelState = -1;
        if (fontSizePopup != null && fontSizePopup.isShowing()) {
            fontSizePopup.dismiss();
        }
        updateBottomOffset(-1);
        setNavBarColor(0);
        ViewLayoutUtils.setBottomMargin(((MainContentBinding)binding).rowOne, 0);
        ((MainContentBinding)binding).frame.setVisibility(View.VISIBLE);
    }

    private static void showErrorMessage(ErrorHandler errorHandler) {
    	errorHandler.showMessage(R.string.lf);
    }

    /**
     * Runs when the private-chat dialog is destroyed. It restores the layout and hides the
     * keyboard after a 100 ms delay.
     */
    private void onPanelCallback(String country) {
        resetPanelLayout();
        KeyboardUtils.hideKeyboardDelayed(inputView, 100);
    }

    /**
     * Clears the room password (sets it to 0) only when the dialog reports -1; any other value
     * does nothing. It returns null as the Unit that the Kotlin listener type expects.
     */
    private static Unit clearRoomPassword(Integer which) {
        if (-1 == which) {
            BaseSocket.getInstance().setRoomPassword(0, true);
        }
        return null;
    }

    private void resetLayout(String country) {
        resetPanelLayout();
    }

    private void resetLayoutAfterShare(String country) {
        resetPanelLayout();
    }

    private void showShareDialog(LinkCard card) {
        // Builds the share URL from the card's room and owner ids, the sharing user's idx and the
        // server id of the application's current room.
        app.http.NoBodyRequest request = app.http.HttpRequest.get(card.getLinkURL())
                .add("Idx", card.getRoomid())
                .add("UserIdx", card.getUseridx())
                .add("shareuseridx", UserInfoHolder.get().getIdx())
                .add("serverid", LiveApplication.getInstance().getRoomInfo().getServerId());
        ShareDialog shareDialog = ShareDialog.newInstance(card.getUser(), card.getDesc(), card.getPhoto(), request.getUrl());
        shareDialog.show(getChildFragmentManager());
        shareDialog.addListener(country -> resetLayoutAfterShare(country));
        // Stores the share dialog in the inherited roomInfo field so dismissSubDialog can close
        // it; resetPanelLayout clears the field again.
        roomInfo = shareDialog;
        // Code 6 turns the navigation bar white; updateBottomOffset has no case for 6, so the
        // bottom offset is 0.
        setPanelState(6);
    }

    protected void showPasswordDialog() {
        // A user who already has a room password gets a confirmation that can clear it; otherwise
        // the read-only AdminAddDialog sets a new password through onConfirm.
        if (UserInfoHolder.get().haveRoomPassword()) {
            ConfirmDialog.createWithButtons(getString(R.string.dy), R.string.u2,
                    R.string.h1).setOnClickListener((Integer integer) -> clearRoomPassword(integer))
                    .show(getChildFragmentManager());
        } else {
            AdminAddDialog dialog = new AdminAddDialog();
            dialog.show(getChildFragmentManager());
            dialog.setReadOnly(true);
            dialog.setListener(new AdminAddDialog.Listener() {
                @Override
                public void onConsult() {

                }

                @Override
                public void onConfirm(int password) {
                    BaseSocket.getInstance().setRoomPassword(password, true);
                }
            });
        }
    }

    protected void showStickerPanel() {
        BottomSheetFragment contactsFragment = new ContactsFragment();
        contactsFragment.addListener((String imei) -> resetLayout(imei));
        contactsFragment.show(getChildFragmentManager());
        setPanelState(2);
    }

    /**
     * 分享
     */
    protected void showShareEntry() {
        requestShareInfo(card -> showShareDialog(card));
    }

    /**
     * 提示用户贴纸使用方法
     */
    protected void showStickerGuide() {
        // Shown only while the room is live and the per-user preference "show_sticker_guide_<idx>"
        // is still true, which is the default when it was never written.
        if (roomViewModel.isLive() && PrefsHelper.readBoolean("show_sticker_guide_"
                + UserInfoHolder.get().getIdx(), true)) {
            ((MainContentBinding)binding).textTwo.setVisibility(View.VISIBLE);
        }
    }

    public void showUserCard(long useridx, UserInfo info) {
        RoomUserDialog dialog = RoomUserDialog.newInstance(useridx);
        dialog.setController(this);
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // When the fragment becomes invisible, the keyboard and gift panel are closed so they do
        // not linger over another page.
        if (!isVisible) {
            dismissPanelsOnBack();
        }
    }

    /**
     * 退出子面板时直播间布局还原
     */
    protected void resetPanelLayout() {
        // The state is reset before updateBottomOffset(panelState) runs, so that call takes the
        // default branch and sets the navigation bottom margin back to 0.
        panelState = -1;
        setNavBarColor(Color.TRANSPARENT);
        updateBottomOffset(panelState);
        LiveRoomFragment2 roomActivity = getRoomActivity();
        if (roomActivity != null) {
            roomActivity.refreshPublicAnchor();
        }
        ((MainContentBinding)binding).rowOne.setVisibility(View.VISIBLE);
        if (unreadCount > 0) {
            ((MainContentBinding)binding).textSixteen.setText(getString(R.string.ut, unreadCount));
            ((MainContentBinding)binding).textSixteen.setVisibility(View.VISIBLE);
        }
        // The progress view comes back only if it has progress above 0. The next check then lifts
        // imageOne by a margin of 100 so it clears the progress view.
        if (progressView != null && progressView.getCurrentProgress() > 0) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            ViewLayoutUtils.setBottomMargin(((MainContentBinding)binding).imageOne, 100);
        }
        showCommonViews();
        ((MainContentBinding)binding).frame.setVisibility(View.VISIBLE);
        // Drops the sub-dialog reference that showShareDialog stored, so dismissSubDialog no
        // longer acts on it.
        roomInfo = null;
        showStickerGuide();
    }

    /**
     * 收起键盘并关闭礼物面板
     */
    public void dismissPanelsOnBack() {
        // The keyboard is hidden only in live-show mode; the gift panel is closed either way.
        if (isLiveShow) {
            KeyboardUtils.hideKeyboardView(inputView);
        }
        dismissGiftPanel();
    }

    /**
     * 根据面板类型调整底部导航的下边距
     */
    protected void updateBottomOffset(int state) {
        // Target offsets: codes 2 and 3 get 240dp, code 4 gets 300dp, code 7 gets 360dp, and any
        // other code gets 0.
        int targetOffset;
        switch (state) {
            case 2:
            case 3:
                targetOffset = DeviceUtils2.dpToPx(240);
                break;
            case 4:
                targetOffset = DeviceUtils2.dpToPx(300);
                break;
            case 7:
                targetOffset = DeviceUtils2.dpToPx(360);
                break;
            default:
                targetOffset = 0;
        }
        int bottom = binding.getRoot().getHeight();
        // tabHeight is the gap between the bottom of the navigation view and the bottom of the
        // root view. For example, a 2000px root with the navigation ending at 1800 gives 200.
        int tabHeight = bottom - ((MainContentBinding)binding).navigation.getBottom();
        // With a 0 target the margin is cleared. Otherwise the margin is raised only when the gap
        // is too small: if dpToPx(240) is 480 and the gap is 200, the margin becomes 280. When the
        // gap already covers the target, the margin is left as it is.
        if (targetOffset == 0) {
            ViewLayoutUtils.setBottomMarginRaw(((MainContentBinding)binding).navigation, 0);
        } else if (tabHeight < targetOffset) {
            ViewLayoutUtils.setBottomMarginRaw(((MainContentBinding)binding).navigation, targetOffset - tabHeight);
        }
    }

    protected void dismissSubDialog() {
        // Dismisses the stored sub dialog only while it is actually showing.
        if (roomInfo != null && roomInfo.getDialog() != null && roomInfo.getDialog().isShowing()) {
            roomInfo.dismiss();
        }
    }

    /**
     * Returns true when it hid the panel, so a back press can be consumed; it returns false when
     * there was nothing to hide.
     */
    public boolean dismissGiftPanel() {
        if (giftPanel != null && giftPanel.isShowing()) {
            giftPanel.hide();
            return true;
        }
        return false;
    }

    public boolean hideOverlayView() {
        // When the chat overlay is visible it leaves the room, hides the overlay and shows
        // containerOne again. It returns true so the caller treats the back press as handled.
        if (chatView != null && chatView.getVisibility() == View.VISIBLE) {
            exitRoom();
            setNavBarColor(Color.TRANSPARENT);
            chatView.setVisibility(View.GONE);
            ((MainContentBinding)binding).containerOne.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    protected void setPanelState(int state) {
        // Codes 1 and 6 turn the navigation bar white and code 4 uses R.color.e1; any other code
        // leaves the colour unchanged.
        if (4 == state) {
            setNavBarColor(getResources().getColor(
                    R.color.e1));
        } else if (1 == state || 6 == state) {
            setNavBarColor(Color.WHITE);
        }
        updateBottomOffset(state);
        panelState = state;
        LiveRoomFragment2 roomActivity = getRoomActivity();
        if (roomActivity != null) {
            // Tells the room activity which panel opened, passing the same code.
            roomActivity.onScrollReset(state);
        }
        ((MainContentBinding)binding).rowOne.setVisibility(View.INVISIBLE);
        ((MainContentBinding)binding).textSixteen.setVisibility(View.GONE);
        ((MainContentBinding)binding).frame.setVisibility(View.INVISIBLE);
        ((MainContentBinding)binding).imageOne.setVisibility(View.GONE);
        ((MainContentBinding)binding).imageTwo.setVisibility(View.GONE);
        // The views hidden here are shown again by resetPanelLayout.
        ViewLayoutUtils.setVisibility(progressView, View.GONE);
        //提示贴纸使用方法浮层
        ((MainContentBinding)binding).textTwo.setVisibility(View.GONE);
    }

    /**
     * 显示用户对话框
     */
    protected void showUserInfoDialog(UserInfo info, int flags) {
        ChatFragment dialog = ChatFragment.newInstance(info.getIdx(), info.getNickname(), info.getPhoto());
        // When the dialog is destroyed, onPanelCallback restores the room layout, so closing the
        // chat in any way undoes setPanelState(3).
        dialog.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> { if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) onPanelCallback(null); });
        dialog.show(getChildFragmentManager());
        setPanelState(3);
    }
    protected void showFontSizePanel() {
        // The popup is built once and reused. Its dismiss listener and the saved font size are
        // applied only on that first creation.
        if (fontSizePopup == null) {
            fontSizePopup = new FontSizePopup(getActivity()) {
                @Override
                public void onFontChange(float progress) {
                    // The chosen size is saved and applied to both the chat and reward adapters.
                    // Both are redrawn in full, so existing rows pick up the new size.
                    PrefsHelper.writeFloat("adjust_font_size", progress);
                    chatAdapter.setTextSize(progress);
                    chatAdapter.notifyDataSetChanged();
                    rewardAdapter.setTextSize(progress);
                    rewardAdapter.notifyDataSetChanged();
                }
            };
            fontSizePopup.setOnDismissListener(() -> resetPanelState());
            float fontSize = PrefsHelper.readFloat("adjust_font_size", -1);
            // -1 is the default when no size was ever saved; in that case the popup keeps its own
            // initial size.
            if (fontSize != -1) {
                fontSizePopup.setFontSize(fontSize);
            }
        }
        // This path skips setPanelState, so panelState does not change. The chat row stays visible
        // with a margin of 100, and code 7 lifts the navigation by 360dp.
        setNavBarColor(Color.WHITE);
        fontSizePopup.showAtBottom(binding.getRoot());
        View chatRecycler = ((MainContentBinding)binding).rowOne;
        ViewLayoutUtils.setBottomMargin(chatRecycler, 100);
        updateBottomOffset(7);
        chatRecycler.setVisibility(View.VISIBLE);
        ((MainContentBinding)binding).frame.setVisibility(View.INVISIBLE);
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    protected boolean showGiftPanel(UserInfo info) {
        ViewStub stub = ((MainContentBinding)binding).itemFive.getViewStub();
        // getViewStub returns non-null only until the stub is inflated. So the gift listener is
        // set and the guide dialog is shown only on the first opening.
        if (stub != null) {
            GiftPanelView view = (GiftPanelView) stub.inflate();
            view.setOnGiftListener(this);
            giftPanel = view;
            GiftGuideDialog.Companion.show(getChildFragmentManager());
        }
        GiftPanelView offset = giftPanel;
        String name;
        // Target selection: an explicit user becomes the target. With no user, an unset (0) target
        // or the watched anchor becomes the watched anchor with its name. Any other earlier target
        // keeps its idx and gets a null name, and an empty name already on the panel is reported
        // to crash reporting.
        if (info != null) {
            name = info.getNickname();
            anchorIdx = info.getIdx();
        } else {
            long brocasterId = roomViewModel.getWatchAnchorId();
            if (anchorIdx == 0 || anchorIdx == brocasterId) {
                name = roomViewModel.getAnchor().getAnchorName();
                anchorIdx = brocasterId;
            } else {
                name = null;
                if (TextUtils.isEmpty(offset.getToName())) {
                    CrashReport.postCatchedException(new Throwable("送礼对象昵称为空 toUserId=" + anchorIdx + " watchAnchorId=" + roomViewModel.getWatchAnchorId()));
                }
            }
        }
        offset.setTargetName(name);
        // The target name is updated even when the panel is already open, but in that case the
        // panel state is left alone and false is returned.
        if (offset.isShowing()) {
            return false;
        }
        setPanelState(4);
        offset.show();
        return true;
    }

    protected void showAudienceList() {
        // The toolbar's dismiss listener is this fragment, so its choice comes back through
        // onResult.
        exitRoom();
        LiveToolbarFragment dialog = new LiveToolbarFragment();
        dialog.setDismissListener(this);
        dialog.show(getChildFragmentManager());
        setPanelState(1);
    }

    /**
     * A tap on a public chat row opens the sender's user card.
     */
    protected void onPublicChatClick(int position) {
        java.util.List<app.live.model.ChatMessage> list = roomViewModel.getPublicChatList();
        // Out-of-range positions, for example after the list changed, are ignored.
        if (position >= 0 && position < list.size()) {
            showUserCard(list.get(position).getFromUserIdx(), null);
        }
    }

    /**
     * From the user card: private chat with the user. flags is 1 when the user is not followed.
     */
    @Override
    public void onRoomChanged(UserInfo info, int flags) {
        showUserInfoDialog(info, flags);
    }

    /**
     * From the user card: mention the user in the chat input.
     */
    @Override
    public void onRoomJoined(UserInfo info) {
        showChatInput("@" + info.getNickname() + " ");
    }

    /**
     * From the user card and the seat page: send the user a gift.
     */
    @Override
    public void onRoomLeft(UserInfo info) {
        showGiftPanel(info);
    }

    @Override
    public void onBillCountClick() {
        app.util.WebLauncher.openRecharge(requireContext());
    }

    @Override
    public void onGiftPanelHidden(app.live.model.GiftRecord gift) {
        resetPanelLayout();
    }

    /**
     * Sends the selected gift to the target chosen by showGiftPanel, in the watched anchor's room;
     * a backpack item goes by its bag entry's id, paid from the backpack (purse 1).
     */
    @Override
    public void onSendGift(app.live.model.GiftRecord gift) {
        if (gift instanceof app.live.model.ShopGoodsItem) {
            BaseSocket.getInstance().sendGift(anchorIdx, ((app.live.model.ShopGoodsItem) gift).getGoodsId(), gift.getCount(), 1,
                    roomViewModel.getWatchAnchorId(), 0);
            return;
        }
        // A regular gift is sent by its gift id and paid from purse 0.
        BaseSocket.getInstance().sendGift(anchorIdx, gift.getGiftId(), gift.getCount(), 0, roomViewModel.getWatchAnchorId(), 0);
    }

    /**
     * The tool panel's result: 273 font size, 275 share, 276 room password, 277 stickers; any
     * other code (0 when nothing was picked) restores the layout.
     */
    @Override
    public void onResult(int code) {
        switch (code) {
            case 273:
                showFontSizePanel();
                break;
            case 275:
                showShareEntry();
                break;
            case 276:
                // The password dialogs do not call setPanelState, so the layout is restored before
                // they show. The font-size, share and sticker paths leave the layout to their own
                // dismiss handlers.
                resetPanelLayout();
                showPasswordDialog();
                break;
            case 277:
                new app.ui2.StickerDialog().show(getChildFragmentManager());
                break;
            default:
                resetPanelLayout();
        }
    }

    /**
     * Closes the keyboard, the gift panel and the sub dialog, e.g. before another dialog shows.
     */
    public void refresh() {
        dismissPanelsOnBack();
        dismissSubDialog();
    }

    public void closePanel() {
        resetPanelLayout();
    }

    /**
     * True while a panel is open over the room.
     */
    public boolean isPanelShown() {
        return panelState != -1;
    }

    /**
     * A tap on the room's empty area closes the keyboard and the gift panel.
     */
    public void onRootClick() {
        dismissPanelsOnBack();
    }

    /**
     * Opening the anchor list drawer closes the keyboard and the gift panel.
     */
    public void setAnchorListOpen(boolean open) {
        if (open) {
            dismissPanelsOnBack();
        }
    }
}
