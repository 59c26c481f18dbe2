/*
 * Pop-up card of actions for one seat in a live room, driven by the "index", "userId",
 * "mutedAudio" and "mutedVideo" arguments. onBindView chooses the rows to show from whether the
 * card is for an empty seat, the current user or someone else, and from the current user's getLed
 * value. onClick opens the invite list, confirms removing a user, opens the gift flow, shows the
 * user card, toggles audio or video, or starts the camera and microphone permission request. Two
 * activity-scoped view models supply the room users and the per-user lock and mute maps. Every
 * click except tv_up_phone dismisses the card.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.List;

import app.article.UpPhoneFragment;
import app.binding.CardBinding;
import family.LiveRoomFragment;
import app.family.LiveRoomFragment2;
import app.ui.RoomListener;
import app.permission.PermissionHelper;
import app.util.DeviceUtils2;
import app.util.ToastUtils;
import app.viewmodel.MicRequestViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.fragment.BaseFragment;

import app.live.model.RoomViewModel;
import app.live.model.UserInfo;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RoomUserControlFragment extends BaseFragment<CardBinding> implements View.OnClickListener, PermissionHelper.PermissionCallbacks {
   /**
    * This is -1 when no seat index was passed.
    */
   private final Lazy seatIndex = LazyKt.lazy(new Function0<Integer>() {
      @Override
      public final Integer invoke() {
         return requireArguments().getInt("index", -1);
      }
   });
   /**
    * -1 marks a card for a seat with no user, which onBindView tests for before anything else.
    */
   private final Lazy userId = LazyKt.lazy(new Function0<Long>() {
      @Override
      public final Long invoke() {
         return requireArguments().getLong("userId", -1L);
      }
   });
   /**
    * The passed mute flags are only consulted when the card is for the current user. For others,
    * the view model's lock and mute maps are read instead.
    */
   private final Lazy mutedAudio = LazyKt.lazy(new Function0<Boolean>() {
      @Override
      public final Boolean invoke() {
         return requireArguments().getBoolean("mutedAudio", false);
      }
   });
   private final Lazy mutedVideo = LazyKt.lazy(new Function0<Boolean>() {
      @Override
      public final Boolean invoke() {
         return requireArguments().getBoolean("mutedVideo", false);
      }
   });
   /**
    * Both view models use the activity's store, extras and factory, so their state is shared with
    * other fragments of the same activity rather than owned by this card.
    */
   private final Lazy userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MicRequestViewModel.class), new CallStoreSupplier(this), new CallExtrasSupplier(null, this), new CallFactorySupplier(this));
   private final Lazy roomViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomViewModel.class), new RoomStoreSupplier(this), new RoomExtrasSupplier(null, this), new RoomFactorySupplier(this));

   private final int getSeatIndex() {
      return ((Number)this.seatIndex.getValue()).intValue();
   }

   private final boolean isMutedAudio() {
      return ((Boolean)this.mutedAudio.getValue()).booleanValue();
   }

   private final boolean isMutedVideo() {
      return ((Boolean)this.mutedVideo.getValue()).booleanValue();
   }

   private final RoomViewModel getRoomViewModel() {
      return (RoomViewModel)this.roomViewModel.getValue();
   }

   private final long getUserId() {
      return ((Number)this.userId.getValue()).longValue();
   }

   private final MicRequestViewModel getUserViewModel() {
      return (MicRequestViewModel)this.userViewModel.getValue();
   }

   /**
    * Removing oneself uses a dialog with explicit button texts and acts on choice -2. Removing
    * someone else names them in the message and acts on choice -1. Each case uses its own listener
    * class.
    */
   private final void confirmDownPhone(final long userId, final int seatIndex) {
      if (userId == UserInfoHolder.get().getIdx()) {
         ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
         String tip = this.getString(R.string.in);
         Intrinsics.checkNotNullExpressionValue(tip, "getString(R.string.down_phone_tip)");
         ConfirmDialog confirmDialog = factory.createWithButtons(tip, R.string.im, R.string.hb);
         confirmDialog.setOnClickListener(new SelfDownPhoneListener(userId, seatIndex));
         confirmDialog.show(this.getParentFragmentManager());
      } else {
         UserInfo user = this.getRoomViewModel().findRoomUserById(userId);
         // If the room list no longer contains the user, a toast is shown and no dialog opens.
         if (user == null) {
            ToastUtils.showShortResource(R.string.a3c);
            return;
         }
         ConfirmDialog confirmDialog = ConfirmDialog.FACTORY.createWithButtons("你确定要将" + user.getNickname() + "下麦吗");
         confirmDialog.setOnClickListener(new OtherDownPhoneListener(userId, seatIndex));
         confirmDialog.show(this.getParentFragmentManager());
      }

   }

   /**
    * Walks from the activity's fragment manager to LiveRoomFragment2, found by its simple class
    * name as tag, then to its child LiveRoomFragment, found by fully qualified class name. Each
    * tag must match how that fragment was added, and any missing link ends the method silently.
    */
   private final void openGiftDialog() {
      FragmentActivity activity = this.getActivity();
      RoomListener roomFragment = null;
      FragmentManager activityManager;
      Fragment liveRoomFragment;
      FragmentManager childManager;
      Fragment fragment;
      if (activity != null && (activityManager = activity.getSupportFragmentManager()) != null
            && (liveRoomFragment = activityManager.findFragmentByTag(LiveRoomFragment2.class.getSimpleName())) != null
            && (childManager = liveRoomFragment.getChildFragmentManager()) != null) {
         fragment = childManager.findFragmentByTag(LiveRoomFragment.class.getName());
      } else {
         fragment = null;
      }

      if (fragment instanceof LiveRoomFragment) {
         roomFragment = (LiveRoomFragment)fragment;
      }

      if (roomFragment == null) {
         return;
      }

      UserInfo userInfo = this.getRoomViewModel().findRoomUserById(this.getUserId());
      if (userInfo == null) {
         return;
      }

      // The card's user is looked up in the room list and handed to onRoomLeft. Nothing happens if
      // that user is no longer in the room.
      roomFragment.onRoomLeft(userInfo);
   }

   private final void requestCameraPermission() {
      // Request code 103 is the one onPermissionsGranted and onRequestPermissionsResult check for.
      // The rationale string is reused by the denied dialog.
      PermissionHelper.builder(this).setRequestCode(103).setPermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}).setRationale(this.getString(R.string.a31)).request();
   }

   /**
    * Puts the current user on the card's seat and then closes the card.
    */
   private final void requestUpPhone2() {
      long myId = UserInfoHolder.get().getIdx();
      // The same id is passed as both requester and target, with the seat from the arguments and a
      // trailing 0.
      BaseSocket.getInstance().requestUpPhone(myId, myId, this.getSeatIndex(), 0);
      this.dismiss();
   }

   private static final void onDeniedDialogClick(DialogInterface dialog, int which) {
      ToastUtils.showShortResource(R.string.ug);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // For result code 16061 the permissions are checked again instead of trusting the result.
      // The up-phone request is sent only if camera and microphone are both now held.
      if (requestCode == 16061) {
         if (PermissionHelper.hasPermissions(this.requireContext(), "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
            this.requestUpPhone2();
         } else {
            ToastUtils.showShortResource(R.string.zy);
         }
      }
   }

   @Override
   public void onBindView(CardBinding binding, Bundle bundle) {
      Intrinsics.checkNotNullParameter(binding, "<this>");
      binding.setClickListener(this);
      // The values 120, 100 and 90 unlock the extra rows below, both for empty-seat cards and for
      // cards about other users.
      int selfSeatId = UserInfoHolder.get().getLed();
      // For an empty seat (userId -1) with one of those values, only actionText and rootLayout are
      // made visible; 0 is View.VISIBLE.
      if (this.getUserId() == -1L && (selfSeatId == 120 || selfSeatId == 100 || selfSeatId == 90)) {
         binding.actionText.setVisibility(0);
         binding.rootLayout.setVisibility(0);
      } else {
         // In every case reaching this branch, priceText and countText are shown. The status and
         // tag rows are added for the current user's own card, or when getLed is one of those
         // values.
         if (this.getUserId() == UserInfoHolder.get().getIdx() || selfSeatId == 120 || selfSeatId == 100 || selfSeatId == 90) {
            binding.titleText.setVisibility(0);
            binding.tagText.setVisibility(0);
            binding.statusText.setVisibility(0);
            if (this.getUserId() == UserInfoHolder.get().getIdx()) {
               // The labels come from the passed flags. Unmuted audio shows f5 and muted shows v0.
               // Muted video shows v1, otherwise f6.
               binding.statusText.setText(!this.isMutedAudio() ? R.string.f5 : R.string.v0);
               binding.tagText.setText(this.isMutedVideo() ? R.string.v1 : R.string.f6);
            } else {
               // A missing map entry is null, and areEqual against TRUE treats it as false. So an
               // unknown user shows f5 and keeps tagText visible.
               Boolean audioState = (Boolean)this.getUserViewModel().getLockStates().get(this.getUserId());
               Boolean videoState = (Boolean)this.getUserViewModel().getMuteStates().get(this.getUserId());
               TextView statusText = binding.statusText;
               statusText.setText(!Intrinsics.areEqual(audioState, Boolean.TRUE) ? R.string.f5 : R.string.v0);
               // tagText is hidden (8 is View.GONE) only when the mute map holds true for this
               // user.
               binding.tagText.setVisibility(Intrinsics.areEqual(videoState, Boolean.TRUE) ? 8 : 0);
            }
         }

         binding.priceText.setVisibility(0);
         binding.countText.setVisibility(0);
      }

   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      switch(v.getId()) {
      // The "index" key written here is the one InviteUpPhoneFragment reads for the seat.
      case R.id.cl_invite_up_phone:
         InviteUpPhoneFragment f = new InviteUpPhoneFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("index", this.getSeatIndex());
         f.setArguments(bundle);
         f.show(getParentFragmentManager());
         break;
      case R.id.tv_down_phone:
         this.confirmDownPhone(this.getUserId(), this.getSeatIndex());
         break;
      case R.id.tv_send_gift:
         this.openGiftDialog();
         break;
      case R.id.tv_show_user_card:
         RoomUserDialog.FACTORY.create(this.getUserId()).show(getParentFragmentManager());
         break;
      case R.id.tv_toggle_audio:
         // Own audio is toggled locally through an UpPhoneFragment parent, and with any other
         // parent nothing happens. For another user the lock state is sent instead: true sends 1,
         // while false or missing sends 0.
         if (this.getUserId() == UserInfoHolder.get().getIdx()) {
            Fragment parent = this.getParentFragment();
            UpPhoneFragment upPhoneFragment = null;
            if (parent instanceof UpPhoneFragment){
               upPhoneFragment = (UpPhoneFragment)parent;
            }

            if (upPhoneFragment != null) {
               upPhoneFragment.toggleLocalAudio();
            }
         } else {
            Boolean audioState = (Boolean)this.getUserViewModel().getLockStates().get(this.getUserId());
            BaseSocket.getInstance().mvToggleAudio(this.getSeatIndex(), Intrinsics.areEqual(audioState, Boolean.TRUE) ? 1 : 0);
         }
         break;
      case R.id.tv_toggle_video:
         if (this.getUserId() == UserInfoHolder.get().getIdx()) {
            // Own video sends 1 when the passed mutedVideo flag is set, else 0. For another user
            // the mute map decides in the same way.
            BaseSocket.getInstance().mvToggleVideo(this.getSeatIndex(), this.isMutedVideo() ? 1 : 0);
         } else {
            Boolean videoState = (Boolean)this.getUserViewModel().getMuteStates().get(this.getUserId());
            BaseSocket.getInstance().mvToggleVideo(this.getSeatIndex(), Intrinsics.areEqual(videoState, Boolean.TRUE) ? 1 : 0);
         }
         break;
      case R.id.tv_up_phone:
         this.requestCameraPermission();
         // Returns before dismiss so the card stays while permissions are requested.
         // requestUpPhone2 dismisses once they are granted.
         return;
      default:
         break;
      }

      // This is reached by every other id, including ids matched by no case.
      this.dismiss();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setLayoutId(R.layout.hf);
   }

   @Override
   public void onPermissionsDenied(int requestCode, List<String> perms) {
      // Shows an explanation listing the denied permissions. The listener passed in only shows a
      // toast, so the up-phone request is not sent.
      PermissionHelper.showDeniedDialog(this, this.getString(R.string.a31), R.string.zx, R.string.dq, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which)
         {
            onDeniedDialogClick(dialog, which);
         }
      }, perms);
   }

   @Override
   public void onPermissionsGranted(int requestCode, List<String> perms) {
      // Only request 103 leads to the up-phone request, and grants for other codes are ignored.
      if (requestCode == 103) {
         this.requestUpPhone2();
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Results for any other request code are not forwarded to PermissionHelper.
      if (requestCode == 103) {
         PermissionHelper.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      // 17 equals Gravity.CENTER and -2 equals WRAP_CONTENT. The width is 300dp converted to
      // pixels.
      this.applyWindowLayout(17, DeviceUtils2.dpToPx(300.0F), -2);
   }
}
