/*
 * Hosts a live room screen: an anchor list drawer, a top-layer LiveRoomFragment child, a small
 * public-anchor video window and a family icon. Room events enter through handleRoomEvent, which
 * updates PK panels, red-packet countdowns, the family name and anchor views here, then passes the
 * event on to the top-layer fragment unless an early return stops it. Both view models are read
 * from the host activity's store, so room and PK state are shared with the activity.
 * anchorAdapter, topLayerFragment and anchorListStartX are set in onBindingCreated and stay null
 * or zero until it runs.
 */
package app.family;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PkStateViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.core.ActionLogger;

import app.article.PkFragment;
import app.article.UpPhoneFragment;

import livestream.LiveStreamFragment;

import app.live.model.ChatMessage;
import app.live.model.CountDownInfo;
import app.live.model.FamilyInfo2;
import app.live.model.LiveRoom;
import app.live.model.PkIncome;
import app.live.model.PkMatchInfo;
import app.live.model.PkMvpInfo;
import app.live.model.PkRank;
import app.live.model.PkStartInfo;
import app.live.model.RedPackageCountdown;
import app.live.model.RedPacketTransfer;
import app.live.model.RoomViewModel;
import app.live.model.UserInfo;
import app.event.AutoExitConfig;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import app.widget.CountDownView;
import family.LiveRoomFragment;
import app.widget.DrawerSlideLayout;
import app.widget.LivePlayerOverlay;

import app.base.LiveApplication;

import app.room.RoomActivity;

import org.greenrobot.eventbus.EventBus;

import ui.binding.OnItemClickListener;

import app.fragment.BaseFragment;

import app.util.KeyboardUtils;
import app.util.RapidClickChecker;
import app.util.TextFormatUtils;
import app.util.ToastUtils;
import app.util.ViewLayoutUtils;

import app.feed.ItemSelectAdapter;

import binding.FdBinding;

import java.util.ArrayList;

public final class LiveRoomFragment2 extends BaseFragment<FdBinding> implements View.OnClickListener {
  /**
   * Resolved on first getValue. Store, extras and factory all come from the host activity, so this
   * is the activity's shared RoomViewModel.
   */
  private final Lazy roomViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomViewModel.class), new ActivityStoreSupplier(this), new ActivityExtrasSupplier(null, this), new ActivityFactorySupplier(this));
  /**
   * The Parent suppliers also read through requireActivity, so PkStateViewModel is scoped to the
   * host activity as well.
   */
  private final Lazy pkViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PkStateViewModel.class), new ParentStoreSupplier(this), new ParentExtrasSupplier(null, this), new ParentFactorySupplier(this));

  /**
   * Null until onBindingCreated, which is why every use is null-checked.
   */
  private ItemSelectAdapter anchorAdapter;

  /**
   * The drawer's closed position, captured at binding time; any smaller translationX means the
   * list has slid open.
   */
  private float anchorListStartX;

  /**
   * Either the child restored by its class-name tag or a newly added one.
   */
  private LiveRoomFragment topLayerFragment;

  /**
   * The anchor whose stream the small window is playing. updatePublicAnchor compares it by
   * reference so the same stream is not restarted. It is cleared whenever the player is stopped
   * for a new anchor.
   */
  private UserInfo shownAnchor;

  private final RoomViewModel getRoomViewModel() {
    return (RoomViewModel) roomViewModel.getValue();
  }

  private final PkStateViewModel getPkViewModel() {
    return (PkStateViewModel) pkViewModel.getValue();
  }

  public final LiveRoomFragment getTopLayerFragment() {
    return topLayerFragment;
  }

  private final boolean isAnchorListOpen() {
    // Open means left of the closed position. For example, a start of 300 and a current 120 gives
    // true, while exactly 300 counts as closed.
    float translationX = getBinding().llAnchorList.getTranslationX();
    return translationX < anchorListStartX;
  }

  private final void selectAnchor(UserInfo anchor) {
    // An offline anchor (online 0), or any tap while the room view model is live, only opens that
    // anchor's user card and never switches.
    if (anchor.getOnline() == 0 || getRoomViewModel().isLive()) {
      if (topLayerFragment != null) {
        topLayerFragment.showUserCard(anchor.getIdx(), null);
      }
      return;
    }

    // Tapping your own entry shows a toast instead of switching to yourself.
    if (anchor.getIdx() == LiveApplication.getInstance().getUserIdx()) {
      ToastUtils.showShortResource(R.string.bh);
      return;
    }

    switchToAnchor(anchor);
  }

  public final void switchToAnchor(UserInfo anchor) {
    // Null is ignored, and nothing switches while the view model reports isLive.
    if (anchor == null) {
      return;
    }

    if (getRoomViewModel().isLive()) {
      ToastUtils.showShortResource(R.string.pa);
      return;
    }

    // A non-negative server id in single-room mode means a full room change. A LiveRoom is built
    // from the anchor, using its idx as both room id and user idx and its photo for both pictures.
    if (anchor.getServerId() >= 0 && getRoomViewModel().isSingleRoomMode()) {
      LiveRoom liveRoom = new LiveRoom();
      liveRoom.setRoomId(anchor.getIdx());
      liveRoom.setServerId(anchor.getServerId());
      liveRoom.setUserIdx(anchor.getIdx());
      liveRoom.setAnchorName(anchor.getNickname());
      liveRoom.setFlv(anchor.getLiveFlv());
      liveRoom.setBigPic(anchor.getPhoto());
      liveRoom.setSmallPic(anchor.getPhoto());
      liveRoom.setStarLevel(anchor.getStarLevel());

      FragmentActivity activity = this.getActivity();
      // Only a RoomActivity host can switch rooms; under any other host this branch changes
      // nothing.
      if (activity instanceof RoomActivity) {
        ((RoomActivity) activity).switchRoom(liveRoom);
      }
    } else {
      // The tapped anchor is highlighted in the list before the top layer switches within the
      // current room.
      if (anchorAdapter != null) {
        ItemSelectAdapter.setSelectedId$default(anchorAdapter, anchor.getIdx(), false, 2, null);
      }
      if (topLayerFragment != null) {
        topLayerFragment.switchAnchorRoom(anchor);
      }
      // 点击了公共主播，需要更新
      if (anchor.isPublicMic()) {
        // Clearing shownAnchor and releasing the player makes the updatePublicAnchor call below
        // start a fresh stream or hide the window.
        shownAnchor = null;
        getBinding().sdPublicAnchor.stop();
        getBinding().sdPublicAnchor.release();
      }

      // Runs on every in-room switch so the small window is re-evaluated against the current
      // public anchor.
      updatePublicAnchor(getRoomViewModel().getPublicAnchor());
    }
  }

  private final void showPkPanel(PkStartInfo startInfo) {
    // Replace removes anything already in fl_pk_layout, including an UpPhoneFragment, and
    // commitNow lets findChildFragment find the new panel by tag straight away.
    PkFragment pkFragment = new PkFragment();
    pkFragment.setPkStart(startInfo);
    FragmentManager fragmentManager = this.getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.fl_pk_layout, pkFragment, PkFragment.class.getName());
    transaction.commitNowAllowingStateLoss();
  }

  public final void closePkPanel() {
    // Goes only through the top layer; the PkFragment child here is removed by handleRoomEvent or
    // onRoomChanged.
    if (topLayerFragment != null) {
      topLayerFragment.closePanel();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setLayoutId(R.layout.fd);
  }

  @Override
  public void onBindingCreated(FdBinding binding, Bundle savedInstanceState) {
    binding.setClickHandler(this);

    // Read before any slide happens, so it holds the closed position that isAnchorListOpen
    // compares against.
    anchorListStartX = binding.llAnchorList.getTranslationX();

		RecyclerView anchorRecycler = binding.header;
    ArrayList<UserInfo> anchorList = getRoomViewModel().getAnchorList();
    long watchAnchorId = getRoomViewModel().getWatchAnchorId();
    ItemSelectAdapter adapter = new ItemSelectAdapter(anchorList, watchAnchorId);
    anchorAdapter = adapter;

    adapter.setOnItemClickListener(new OnItemClickListener<UserInfo>() {
      @Override
      public void onItemClick(ViewGroup parent, View view, UserInfo item, int position) {
        selectAnchor(item);
      }
    });
    anchorRecycler.setAdapter(adapter);

      FragmentManager fragmentManager = this.getChildFragmentManager();
      // After recreation the child manager already holds the top layer under this tag; reusing it
      // avoids stacking a second copy.
      Fragment restoredFragment = fragmentManager.findFragmentByTag(LiveRoomFragment.class.getName());
      if (restoredFragment instanceof LiveRoomFragment) {
        topLayerFragment = (LiveRoomFragment) restoredFragment;
      } else {
      LiveRoomFragment roomFragment = new LiveRoomFragment();
      // The top layer receives this fragment's own arguments.
      roomFragment.setArguments(getArguments());

      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.top_layer_layout, roomFragment, LiveRoomFragment.class.getName());
      // commitAllowingStateLoss runs later, so the field is set directly instead of being looked
      // up from the manager.
      transaction.commitAllowingStateLoss();
      topLayerFragment = roomFragment;
      }

    binding.footer.setOnSlideListener(new DrawerSlideLayout.OnSlideListener() {
      @Override
      public void onPageScrolled(View changedView, int left, int top, int oldLeft, int oldTop) {
        // Only anchor-list slides matter here. A closed list lets the public window come back,
        // while an open list hides it and the family icon. The top layer is told which state
        // applies.
        if (changedView.getId() == R.id.ll_anchor_list) {
          if (!checkAnchorListOpen(LiveRoomFragment2.this)) {
            LiveRoomFragment topLayer = getTopLayerFragment();
            if (topLayer != null) topLayer.setAnchorListOpen(false);
            updatePublicAnchor(roomViewModelOf(LiveRoomFragment2.this).getPublicAnchor());
          } else {
            LiveRoomFragment topLayer = getTopLayerFragment();
            if (topLayer != null) topLayer.setAnchorListOpen(true);
						hideAnchorViews();
          }
          return;
        }

        boolean isFrameLayout = changedView instanceof FrameLayout;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // Logs the action each time the scroll state becomes 0 while the list is open.
        if (state == 0 && checkAnchorListOpen(LiveRoomFragment2.this)) {
          ActionLogger.logActionA0205();
        }
      }
    });

    // Posting to the body view delays entering the room until after this binding pass finishes.
    if (getRoomViewModel().isLive()) {
      final LiveRoomFragment2 fragment = this;
      binding.body.post(()-> enterAnchorRoom(fragment));
    }

    // When the player reports it has gone off screen, the family icon is shown again.
    binding.sdPublicAnchor.setOnOutScreenListener(() -> showFamilyIcon(binding));
    ViewLayoutUtils.setVisibility(binding.ivFamilyIcon, View.VISIBLE);

    // 多人直播室需要设置界面颜色，并添加连麦界面
    if (getRoomViewModel().isMultiRoom()) {
      Activity activity = getActivity();
      activity.getWindow().setBackgroundDrawableResource(R.drawable.s5);
      // Skipped when an UpPhoneFragment survived recreation, so only one is ever added.
      if (findChildFragment(UpPhoneFragment.class.getName()) == null) {
        getChildFragmentManager().beginTransaction().add(R.id.fl_pk_layout, new UpPhoneFragment(), UpPhoneFragment.class.getName()).commitAllowingStateLoss();
      }
    }
  }

  private static final void showFamilyIcon(FdBinding binding) {
    binding.ivFamilyIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Root clicks reach the top layer before the rapid-click check, so they are never throttled.
    if (id == R.id.main_root) {
      LiveRoomFragment topLayer = topLayerFragment;
      if (topLayer != null) {
        topLayer.onRootClick();
      }
    }

    // All other ids are throttled; a click rejected here does nothing.
    if (RapidClickChecker.isRapidClick()) {
      return;
    }

    switch (id) {
    case R.id.iv_close:
      // Closing is left to whatever EventBus subscriber handles AutoExitConfig.
      EventBus.getDefault().post(new AutoExitConfig());
      return;

    case R.id.iv_family_icon:
    case R.id.ll_online_count:
			{
				// Both the family icon and the online count close the footer drawer.
				getBinding().footer.close();
			}
    	return;

    case R.id.sd_public_anchor:
			{
				// A null public anchor is ignored by switchToAnchor.
				UserInfo publicAnchor = getRoomViewModel().getPublicAnchor();
				switchToAnchor(publicAnchor);
				return;
			}
    }
  }

  private final void setFamilyName(String name) {
    TextView tvFamilyName = getBinding().tvFamilyName;
    // The icon image is reset on every call. A null or empty name hides the label, and any other
    // name is shown and selected.
    getBinding().ivFamilyIcon.setImageResource(R.drawable.it);
    if (TextUtils.isEmpty(name)) {
      tvFamilyName.setVisibility(View.GONE);
    } else {
      tvFamilyName.setVisibility(View.VISIBLE);
      tvFamilyName.setText(name);
      tvFamilyName.setSelected(true);
    }
  }

  private final void handleRedPacketMessage(Object data) {
    // A RedPackageCountdown goes straight to the countdown view; data of any other type falls
    // through and is ignored.
    if (data instanceof RedPackageCountdown) {
      ViewStubProxy stub = getBinding().vsRedPacketCountdownLayout;
      ((CountDownView) inflateStub(stub)).bindCountdown((RedPackageCountdown) data);
      return;
    }

    if (data instanceof RedPacketTransfer) {
      // 红包推送
      ChatMessage message = new ChatMessage(281);
      String content;
      // A transfer in the current anchor's room uses R.string.xp, and one from another room uses
      // R.string.xq. Both are formatted with the sender's nickname.
      if (((RedPacketTransfer) data).getRoomId() == getRoomViewModel().getAnchor().getRoomId()) {
        content = getString(R.string.xp, ((RedPacketTransfer) data).getNickname());
      } else {
        content = getString(R.string.xq, ((RedPacketTransfer) data).getNickname());
      }
      message.setContent(content);
      message.setRoomId(((RedPacketTransfer) data).getRoomId());
      message.setServerId(((RedPacketTransfer) data).getServerId());
      message.setNickname(((RedPacketTransfer) data).getNickname());
      message.setUserIdx(((RedPacketTransfer) data).getRoomId());

      // When addChat accepts the message, event 5 is raised. It matches no case in
      // handleRoomEvent, so it is only forwarded to the top layer.
      if (getRoomViewModel().addChat(message)) {
        handleRoomEvent(5, null);
      }
      if (((RedPacketTransfer) data).getRoomId() != getRoomViewModel().getAnchor().getRoomId()) {
        // 只有其他房间的开红包才显示倒计时
        ViewStubProxy stub = getBinding().vsRedPacketCountdownLayout;
        ((CountDownView) inflateStub(stub)).bindTransfer((RedPacketTransfer) data);
      }
    }
  }

  public final void refreshTopLayer() {
    if (topLayerFragment != null) {
      topLayerFragment.refresh();
    }
  }

  @Override
  public void onDetach() {
    // The keyboard is hidden while the activity is still reachable, before the base detach runs.
    KeyboardUtils.hideKeyboard(getActivity());
    super.onDetach();
  }

  /**
   * Resets the UI for a new room. PK and UpPhone children are removed, a multi-room target gets
   * the fixed background and a new UpPhoneFragment, and the countdown, drawer, public window and
   * list selection are reset.
   */
  private final void onRoomChanged(LiveRoom liveRoom) {
    Fragment pkFragment = findChildFragment(PkFragment.class.getName());
    if (pkFragment != null) {
      FragmentManager fragmentManager = getChildFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(pkFragment);
      // Removed synchronously so the later add into fl_pk_layout finds the old fragment already
      // gone.
      transaction.commitNowAllowingStateLoss();
    }

    Fragment upPhoneFragment = findChildFragment(UpPhoneFragment.class.getName());
    if (upPhoneFragment != null) {
      FragmentManager fragmentManager = getChildFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(upPhoneFragment);
      transaction.commitNowAllowingStateLoss();
    }

    boolean isMultiRoom;
    // A null room counts as not multi-room.
    if (liveRoom != null) {
      isMultiRoom = liveRoom.isMultiRoom();
    } else {
      isMultiRoom = false;
    }
    if (isMultiRoom) {
      // 连麦室需要设置固定的背景色
      Activity activity = getActivity();
      if (activity != null) {
        Window window = activity.getWindow();
        if (window != null) {
          window.setBackgroundDrawableResource(R.drawable.s5);
        }
      }
      FragmentManager fragmentManager = getChildFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.fl_pk_layout, new UpPhoneFragment(), UpPhoneFragment.class.getName());
      transaction.commitAllowingStateLoss();
    }

    // Only an already inflated stub is touched, so no countdown view is created just to hide it.
    if (getBinding().vsRedPacketCountdownLayout.isInflated()) {
      ViewStubProxy stub = getBinding().vsRedPacketCountdownLayout;
      CountDownView countDownView = (CountDownView) inflateStub(stub);
      RedPacketTransfer transfer = countDownView.getTransfer();
      // Example: a countdown for room 7 is hidden when switching to room 7 and kept when switching
      // to room 9. With no transfer it is hidden in every case.
      if ((transfer == null) || (liveRoom != null && (transfer.getRoomId() == liveRoom.getRoomId()))) {
        countDownView.setVisibility(View.GONE);
      }
    }

    getBinding().footer.close();

    // The public window is hidden and its player stopped and released for the new room.
    hideAnchorViews();
    getBinding().sdPublicAnchor.stop();
    getBinding().sdPublicAnchor.release();
    if (anchorAdapter != null) {
      // The list selection follows the view model's watch anchor id.
      anchorAdapter.setSelectedId(getRoomViewModel().getWatchAnchorId(), true);
    }
  }

  /**
   * 更新公共的主播小窗口。
   */
  public final void updatePublicAnchor(UserInfo anchor) {
    LivePlayerOverlay sdPublicAnchor = getBinding().sdPublicAnchor;
    View ivFamilyIcon = getBinding().ivFamilyIcon;

    // While the list is open, the top layer reports isLiveShow, or LiveRoomFragment3.panelState is
    // not -1, the current visibility is left as it is.
    if (isAnchorListOpen()) {
      return;
    }

    boolean liveShowFlag = false;
    if (topLayerFragment != null) {
      liveShowFlag = topLayerFragment.isLiveShow;
    }
    if (liveShowFlag) {
      return;
    }

    if (LiveRoomFragment3.panelState != -1) {
      return;
    }

    // When live, the small window is always hidden and the family icon shown.
    if (getRoomViewModel().isLive()) {
      sdPublicAnchor.setVisibility(View.GONE);
      ivFamilyIcon.setVisibility(View.VISIBLE);
      return;
    }

    // The window is hidden when there is no public anchor, when that anchor is already being
    // watched, or when the player reports isHidden. For example, public idx 12 with watch id 12
    // hides it.
    if (anchor == null || anchor.getIdx() == getRoomViewModel().getWatchAnchorId() || sdPublicAnchor.isHidden()) {
      sdPublicAnchor.stop();
      shownAnchor = null;
      sdPublicAnchor.setVisibility(View.GONE);
      ivFamilyIcon.setVisibility(View.VISIBLE);
    } else {
      ivFamilyIcon.setVisibility(View.GONE);
      sdPublicAnchor.setVisibility(View.VISIBLE);

      // The same object as last time means its stream is already playing, so only visibility was
      // refreshed.
      if (shownAnchor == anchor) {
        return;
      }

      shownAnchor = anchor;

      // 只需要公共主播等自身的图像，不需要声音
      String url = TextFormatUtils.plainText(anchor.getLiveFlv()) + "?only-video=1";
      sdPublicAnchor.playUrl(url, anchor.getPhoto());
    }
  }

  public final void refreshPublicAnchor() {
    updatePublicAnchor(getRoomViewModel().getPublicAnchor());
  }

  public final void setFamilyIconVisible(boolean show) {
    getBinding().ivFamilyIcon.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public final void refreshPkPanel() {
    // Does nothing when no PkFragment is attached under its tag.
    Fragment fragment = findChildFragment(PkFragment.class.getName());
    PkFragment pkPanel;
    if (fragment instanceof PkFragment) {
      pkPanel = (PkFragment) fragment;
    } else {
      pkPanel = null;
    }

    if (pkPanel != null) {
      pkPanel.refresh();
    }
  }

	/**
	 * 隐藏公共主播小窗和家族图标
	 */
	public final void hideAnchorViews() {
		getBinding().sdPublicAnchor.setVisibility(View.GONE);
		getBinding().ivFamilyIcon.setVisibility(View.GONE);
	}

  public final void onScrollReset(int newState) {
    hideAnchorViews();
  }

  /**
   * 处理房间消息，这些消息由多个fragment处理，这里用于协调。
   */
  public final void handleRoomEvent(int event, Object data) {
    // Captured before the switch, so the event goes to the fragment that was on top when it
    // arrived.
    LiveRoomFragment fragment = topLayerFragment;
    Activity context = getActivity();
    // Without an activity the event is dropped entirely, including the forward to the top layer.
    if (context == null) {
      return;
    }

    switch (event) {
    case 33:
			{
				hideAnchorViews();
			}
      break;

    case 34:
			{
				if (fragment != null) {
					// The live-show flag must be cleared first, or updatePublicAnchor would return
					// early and leave the window hidden.
					fragment.isLiveShow = false;
				}
				updatePublicAnchor(getRoomViewModel().getPublicAnchor());
			}
      break;

    case 50005:
			{
				// The cast assumes a PkRank and throws on any other non-null type.
				PkRank rank = (PkRank) data;
				Fragment pkFragment = findChildFragment(PkFragment.class.getName());
				if (pkFragment instanceof PkFragment) {
					((PkFragment) pkFragment).bindRank(rank);
				}
			}
      break;

    case 50006:
			{
				PkMatchInfo matchInfo;
				if (data instanceof PkMatchInfo) {
					matchInfo = (PkMatchInfo) data;
				} else {
					matchInfo = null;
				}
				// Missing match info returns before the forward, so the top layer never sees this
				// event.
				if (matchInfo == null) {
					return;
				}
				Fragment pkFragment = findChildFragment(PkFragment.class.getName());
				// If a panel exists, only the punishment is bound. Otherwise the RoomActivity host
				// gets the opponent's id and FLV, and a panel is created from the match info.
				if (pkFragment instanceof PkFragment) {
					((PkFragment) pkFragment).bindPunish(matchInfo);
				} else {
					if (context instanceof RoomActivity) {
						((RoomActivity) context).updateMultiRoomLive(matchInfo.getOtherId(), matchInfo.getOtherFlv());
					}

					this.showPkPanel(matchInfo);
				}
			}
      break;

    case 50003:
			{
				PkIncome income = (PkIncome) data;
				Fragment pkFragment = findChildFragment(PkFragment.class.getName());
				if (pkFragment instanceof PkFragment) {
					((PkFragment) pkFragment).updateProgress(income.getFromIncome(), income.getToIncome());
				}
			}
      break;

    case 50002:
			{
				// PK state is finished before a fresh panel replaces any old one in fl_pk_layout.
				getPkViewModel().finishPk();
				this.showPkPanel((PkStartInfo) data);
			}
      break;

    case 40:
			{
				// Both the small window and the list selection are refreshed from the view model.
				updatePublicAnchor(getRoomViewModel().getPublicAnchor());
				if (anchorAdapter != null) {
					ItemSelectAdapter.setSelectedId$default(anchorAdapter, getRoomViewModel().getWatchAnchorId(), false, 2, null);
				}
			}
      break;

    case 50004:
			{
				// PK state is reset and the panel removed synchronously, so a following event
				// cannot reach it.
				getPkViewModel().resetState();
				Fragment pkFragment = findChildFragment(PkFragment.class.getName());
				if (pkFragment != null) {
					FragmentManager fragmentManager = getChildFragmentManager();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.remove(pkFragment);
					transaction.commitNowAllowingStateLoss();
				}
			}
      break;

    case 50007:
			{
				CountDownInfo countDownInfo = (CountDownInfo) data;
				Fragment pkFragment = findChildFragment(PkFragment.class.getName());
				if (pkFragment instanceof PkFragment) {
					((PkFragment) pkFragment).bindCountDown(countDownInfo);
				}
			}
      break;

    case 4:
			{
				if (anchorAdapter != null) ItemSelectAdapter.setSelectedId$default(anchorAdapter, getRoomViewModel().getWatchAnchorId(), false, 2, null);
			}
      break;

    case 16:
      // The data may be null; onRoomChanged treats a null room as not multi-room.
      onRoomChanged((LiveRoom) data);
      break;

    case 50300:
    case 50301:
      // Both ids go to handleRedPacketMessage, which chooses by the data's type.
      handleRedPacketMessage(data);
      break;

    case 50009:
			{
				PkMvpInfo mvpInfo = (PkMvpInfo) data;
				Fragment pkFragment = findChildFragment(PkFragment.class.getName());
				if (pkFragment instanceof PkFragment) {
					((PkFragment) pkFragment).bindMvp(mvpInfo);
				}
			}
      break;

    case 50302:
			{
				ViewStubProxy stub = getBinding().vsRedPacketCountdownLayout;
				((CountDownView) inflateStub(stub)).setVisibility(View.GONE);
			}
      break;

    case 20016:
			{
				// A null or empty family name hides the label through setFamilyName.
				FamilyInfo2 familyInfo = (FamilyInfo2) data;
				String familyName = familyInfo.getFamilyName();
				setFamilyName(familyName);
			}
      break;

    default:
      break;
    }

    // Forwarding happens after the local handling, for known and unknown event ids alike.
    if (fragment != null) {
      fragment.dispatchEvent(event, data);
    }
  }

	private static final void enterAnchorRoom(LiveRoomFragment2 fragment) {
		// Joins the socket room of the view model's anchor. A LiveStreamFragment found in the
		// parent manager is then asked to switchCamera; without one, only the room is entered.
		LiveRoom anchor = fragment.getRoomViewModel().getAnchor();
		BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId(), 0);
		Fragment streamFragment = fragment.getParentFragmentManager().findFragmentByTag(LiveStreamFragment.class.getName());
		LiveStreamFragment liveStreamFragment;
		if (streamFragment instanceof LiveStreamFragment) {
			liveStreamFragment = (LiveStreamFragment) streamFragment;
		} else {
			liveStreamFragment = null;
		}

		if (liveStreamFragment != null) {
			liveStreamFragment.switchCamera();
		}
	}

  /**
   * Static bridges to private members; the slide listener calls roomViewModelOf and
   * checkAnchorListOpen.
   */
  public static final RoomViewModel roomViewModelOf(LiveRoomFragment2 obj) { return obj.getRoomViewModel(); }
  public static final boolean checkAnchorListOpen(LiveRoomFragment2 obj) { return obj.isAnchorListOpen(); }
  public static final void handleAnchorClick(LiveRoomFragment2 obj, UserInfo item) { obj.selectAnchor(item); }
}
